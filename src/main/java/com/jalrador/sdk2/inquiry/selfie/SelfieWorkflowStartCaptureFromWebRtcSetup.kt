/*
 * Moves from WebRTC setup to StartCapture, taking poses from props. It carries over the selfie
 * start time and camera properties stored in the WaitForWebRtcSetup state.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.r_2

internal class SelfieWorkflowStartCaptureFromWebRtcSetup(
    private val props: SelfieWorkflow.Props,
    private val webRtc: SelfieState.WaitForWebRtcSetup,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        val poses = props.poses()
        // Only the capture timestamp is fresh, and startSelfieTimestamp keeps the earlier value.
        // The gap between the two therefore includes the time spent waiting on WebRTC setup.
        val currentMillis = System.currentTimeMillis()
        updater.e(
            SelfieState.StartCapture(
                posesNeeded = poses,
                startCaptureTimestamp = currentMillis,
                startSelfieTimestamp = webRtc.startSelfieTimestamp,
                cameraProperties = webRtc.cameraProperties,
                backState = updater.toBackState(false)
            )
        )
    }
}
