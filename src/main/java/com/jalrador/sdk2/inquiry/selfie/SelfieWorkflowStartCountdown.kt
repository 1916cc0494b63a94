/*
 * Turns the face-detected state into CountdownToCapture, with the countdown starting at 3. Poses,
 * timestamps, camera properties and selfies are copied from the state captured when the action was
 * made.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowStartCountdown(
    private val state: BroadcastCommand.StartCaptureFaceDetected,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        // Only start the countdown while the face-detected state is still current
        if (updater.state !is BroadcastCommand.StartCaptureFaceDetected) {
            return
        }
        // The copied fields come from the constructor snapshot, not from updater.state, so the
        // guard above checks only the type of the current state.
        updater.state = BroadcastCommand.CountdownToCapture(
            countDown = 3,
            posesNeeded = state.posesNeeded,
            startCaptureTimestamp = state.startCaptureTimestamp,
            cameraProperties = state.cameraProperties,
            startSelfieTimestamp = state.startSelfieTimestamp,
            backState = backState(updater, false),
            selfies = state.selfies,
        )
    }
}
