package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class CaptureStateAction(
    private val step: AssignmentRouter.Step,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        // This does nothing unless the current state is CountdownToCapture.
        val asCapture = action.state as? SelfieState.CountdownToCapture ?: return
        // Only a Failed step writes its error. Other steps leave the state untouched.
        if (step is AssignmentRouter.Step.Failed) {
            action.state = asCapture.copy(selfieError = step.error)
        }
    }
}
