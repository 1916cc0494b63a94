/*
 * Wraps SelfieWorkflowRenderWorker in a workflow action and sends it through the context's action
 * sink, so renderWorkerWorkflow runs with an updater for the current state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal suspend fun renderSelfie(
    context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    selfieWorkflow: SelfieWorkflow,
) {
    val action = selfieWorkflow.action { SelfieWorkflowRenderWorker(selfieWorkflow).invoke(this) }
    context.actionSink.send(action)
}
