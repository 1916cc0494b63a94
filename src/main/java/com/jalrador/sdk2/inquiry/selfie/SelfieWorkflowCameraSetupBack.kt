/*
 * Back handler for camera setup that forwards the workflow's backNavigation to context.back and
 * changes no state itself.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class SelfieWorkflowCameraSetupBack(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : () -> Unit {
    override fun invoke() {
        context.back(workflow.backNavigation)
    }
}
