/*
 * Action body that passes its updater to the workflow's renderWorkerWorkflow, leaving every state
 * decision to that method.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowRenderWorker(
    private val workflow: SelfieWorkflow,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        workflow.renderWorkerWorkflow(updater)
    }
}
