/*
 * Ends the selfie flow with a Failure that carries the cause from a subflow's Error output.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import subflow.SubflowWorkflow

internal class SelfieWorkflowFailureOutput(
    private val workflow: SelfieWorkflow,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val result: SubflowWorkflow.Output,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        workflow.sendOutput(
            context,
            SelfieWorkflow.Output.Failure((result as SubflowWorkflow.Output.Error).cause)
        )
    }
}
