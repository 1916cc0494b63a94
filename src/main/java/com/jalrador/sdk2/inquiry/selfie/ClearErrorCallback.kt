/*
 * Sends an action that moves a PoseCompleted state on to its nextState; any other state, or a null
 * nextState, stays unchanged.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal class ClearErrorCallback(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : () -> Unit {

    override fun invoke() {
        context.actionSink.send(
            workflow.action {
                // The cast is checked when the action runs, so it sees the state at that moment,
                // not at invoke.
                val nextState = (state as? BroadcastCommand.PoseCompleted)
                    ?.nextState

                nextState?.let { state = nextState }
            }
        )
    }
}
