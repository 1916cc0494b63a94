/*
 * Wraps a SelfieWorkflowRenderWorker run in selfieWorkflow.f, with the lambda receiver as its
 * updater, and passes the result to context.c().d.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2

internal suspend fun renderSelfie(
    context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    selfieWorkflow: SelfieWorkflow,
) {
    val action = selfieWorkflow.f { SelfieWorkflowRenderWorker(selfieWorkflow).invoke(this) }
    context.c().d(action)
}
