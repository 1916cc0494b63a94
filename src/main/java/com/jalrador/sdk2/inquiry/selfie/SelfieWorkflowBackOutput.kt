/*
 * Ends the selfie workflow with the Back output whenever it is invoked. The updater argument is
 * ignored, so no state is passed to e before finishing.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2
import Be.r_2

internal class SelfieWorkflowBackOutput(
    private val workflow: SelfieWorkflow,
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        workflow.finish(context, SelfieWorkflow.Output.Back)
    }
}
