/*
 * Picks the next state once camera properties are known. Stream capture goes to WaitForWebRtcSetup
 * with the stream settings' JWT, while any other capture method goes straight to StartCapture with
 * the props' poses. Both branches keep the selfie start time passed in.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.video.VideoCaptureMethod

internal class SelfieWorkflowCameraReady(
    private val workflow: SelfieWorkflow,
    private val props: SelfieWorkflow.Props,
    private val cameraProperties: CameraProperties,
    private val startedAtMillis: Long,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        // The if is an expression whose branches are assignments, so the returned value is Unit.
        return if (workflow.getCaptureMethod(props) == VideoCaptureMethod.Stream) {
            // backState(updater, false) is evaluated before the assignment, so it reads the state
            // that is being left.
            updater.state = BroadcastCommand.WaitForWebRtcSetup(
                props.streamSettings().jwt(),
                cameraProperties,
                startedAtMillis,
                backState(updater, false),
            )
        } else {
            val poses = props.poses()
            // Read now, so startCaptureTimestamp marks when capture begins while
            // startSelfieTimestamp keeps startedAtMillis.
            val currentMillis = System.currentTimeMillis()
            updater.state = BroadcastCommand.StartCapture(
                posesNeeded = poses,
                startCaptureTimestamp = currentMillis,
                startSelfieTimestamp = startedAtMillis,
                cameraProperties = cameraProperties,
                backState = backState(updater, false)
            )
        }
    }
}
