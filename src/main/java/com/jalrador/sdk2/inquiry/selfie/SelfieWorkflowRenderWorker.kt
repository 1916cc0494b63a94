/*
 * Adapts workflow.renderWorkerWorkflow to the updater-function shape, so renderSelfie can run it
 * inside the lambda it gives to f.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.r_2

internal class SelfieWorkflowRenderWorker(
    private val workflow: SelfieWorkflow,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        workflow.renderWorkerWorkflow(updater)
    }
}
