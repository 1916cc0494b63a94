/*
 * Ends the selfie workflow with a Failure that carries the cause of a subflow error. result must
 * be a SubflowWorkflow.Output.Error, because any other output makes the cast throw
 * ClassCastException instead of finishing.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2
import Be.r_2
import subflow.SubflowWorkflow

internal class SelfieWorkflowFailureOutput(
    private val workflow: SelfieWorkflow,
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val result: SubflowWorkflow.Output,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        workflow.finish(
            context,
            SelfieWorkflow.Output.Failure((result as SubflowWorkflow.Output.Error).cause)
        )
    }
}
