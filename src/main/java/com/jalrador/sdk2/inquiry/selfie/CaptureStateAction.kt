/*
 * Copies the error from a failed routing step into the current countdown-to-capture state; any
 * other step or any other state leaves the state unchanged.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.r_2

internal class CaptureStateAction(
    private val step: AssignmentRouter.Step,
) : (r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {

    override fun invoke(action: r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) {
        val asCapture = action.c() as? SelfieState.CountdownToCapture ?: return
        if (step is AssignmentRouter.Step.Failed) {
            action.e(asCapture.copy(selfieError = step.error))
        }
    }
}
