/*
 * Starts WebRTC capture: it hands camera properties and facing to the manager, works out the
 * stream size from the preview, and starts capture in the room named by the loaded result. Success
 * goes to the setup handler; failure closes the manager and moves to RestartCamera.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import androidx.camera.core.Preview
import Qf.AnnouncementsAppBarNotificationInitializer

internal class StartCaptureAction(
    private val workflow: SelfieWorkflow,
    private val preview: Preview?,
    private val result: AnnouncementsAppBarNotificationInitializer.Result,
    private val waitState: BroadcastCommand.WaitForWebRtcSetup,
    private val state: SelfieWorkflow.Props,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        val m = workflow.webRtcManager
        m?.setCameraProperties(waitState.cameraProperties)

        // With no preview or no resolution info, both sides fall back to 0.
        val camera = preview?.resolutionInfo?.resolution
        // The names are crossed: cameraHeight holds the resolution width and cameraWidth holds its
        // height.
        val cameraHeight = camera?.width ?: 0
        val cameraWidth = camera?.height ?: 0
        // rotation is given in degrees; a quarter turn swaps width and height
        val previewRotation = preview?.resolutionInfo?.rotationDegrees
        val deviceIsInPortraitMode = previewRotation == 90 || previewRotation == 270
        // For example, a 640x480 resolution at 90 degrees gives 480 wide by 640 high; at 0 or 180
        // degrees it stays 640 by 480.
        val previewWidth = if (deviceIsInPortraitMode) cameraWidth else cameraHeight
        val previewHeight = if (deviceIsInPortraitMode) cameraHeight else cameraWidth
        workflow.webRtcManager?.setCameraFacing(workflow.cameraFacing)
        // When the manager is non-null, result must be Loaded or the cast throws before
        // startCapture runs; with a null manager no argument is evaluated.
        workflow.webRtcManager?.startCapture(
            roomName = (result as AnnouncementsAppBarNotificationInitializer.Result.Loaded).info.roomName,
            apiKey = result.info.apiKey,
            baseUrl = result.info.baseUrl,
            webRtcJwt = waitState.webRtcJwt,
            width = previewWidth,
            height = previewHeight,
            fps = state.selfieRequest.fps,
            onCaptureStarted = SelfieWorkflowStartCaptureFromWebRtcSetupHandler(
                context = context,
                workflow = workflow,
                props = state,
                webRtc = waitState
            ),
            onFailure = {
                context.actionSink.send(
                    workflow.action {
                        workflow.webRtcManager!!.close()
                        state = BroadcastCommand.RestartCamera(
                            backState = backState(state = this, willPause = false),
                        )
                    }
                )
            },
        )
    }
}
