package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class CaptureStateAction(
    private val step: FaceDetectionWorker.Output,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        // This does nothing unless the current state is CountdownToCapture.
        val asCapture = action.state as? BroadcastCommand.CountdownToCapture ?: return
        // Only an Error result writes its error. A Success leaves the state untouched.
        if (step is FaceDetectionWorker.Output.Error) {
            action.state = asCapture.copy(selfieError = step.error)
        }
    }
}
