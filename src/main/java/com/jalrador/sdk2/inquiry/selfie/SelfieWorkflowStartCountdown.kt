/*
 * Moves a face-detected capture into CountdownToCapture. Poses, timestamps and camera properties
 * are copied from the StartCaptureFaceDetected snapshot given at construction.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.r_2

internal class SelfieWorkflowStartCountdown(
    private val state: SelfieState.StartCaptureFaceDetected,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        // Only start the countdown while the face-detected state is still current
        if (updater.c() !is SelfieState.StartCaptureFaceDetected) {
            // Returning here skips e, so a countdown that arrives late leaves the newer state in
            // place.
            return
        }
        // framesUntilCapture starts at 3. The other fields come from the constructor snapshot, not
        // from updater.c().
        updater.e(
            SelfieState.CountdownToCapture(
                framesUntilCapture = 3,
                posesNeeded = state.posesNeeded,
                startCaptureTimestamp = state.startCaptureTimestamp,
                cameraProperties = state.cameraProperties,
                startSelfieTimestamp = state.startSelfieTimestamp,
                backState = updater.toBackState(false),
            )
        )
    }
}
