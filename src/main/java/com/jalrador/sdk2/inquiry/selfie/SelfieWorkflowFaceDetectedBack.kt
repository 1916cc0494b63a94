/*
 * Handles a back press while a face is detected by calling context.back with the workflow's
 * backNavigation. No state goes through an updater.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2

internal class SelfieWorkflowFaceDetectedBack(
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
) : () -> Unit {
    override fun invoke() {
        context.back(workflow.backNavigation)
    }
}
