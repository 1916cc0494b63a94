/*
 * Action body that ignores the updater and emits Back through the workflow's sendOutput, so the
 * state stays unchanged and the parent receives the back request.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowBackOutput(
    private val workflow: SelfieWorkflow,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        workflow.sendOutput(context, SelfieWorkflow.Output.Back)
    }
}
