/*
 * Moves from WebRTC setup to StartCapture. The camera properties and selfie start time come from
 * the setup state, and the poses come from the props.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowStartCaptureFromWebRtcSetup(
    private val props: SelfieWorkflow.Props,
    private val webRtc: BroadcastCommand.WaitForWebRtcSetup,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        val poses = props.poses()
        // Read now, so startCaptureTimestamp marks when capture begins rather than when setup
        // started.
        val currentMillis = System.currentTimeMillis()
        updater.state = BroadcastCommand.StartCapture(
            posesNeeded = poses,
            startCaptureTimestamp = currentMillis,
            startSelfieTimestamp = webRtc.startSelfieTimestamp,
            cameraProperties = webRtc.cameraProperties,
            backState = backState(updater, false)
        )
    }
}
