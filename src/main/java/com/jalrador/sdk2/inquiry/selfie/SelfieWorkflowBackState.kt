package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

/**
 * The state a back press returns to from the state an action moves to. A state that pauses under
 * the next one (willPause) is returned to; otherwise the next state takes the current one's place
 * and keeps its back target.
 */
internal fun backState(
    state: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater,
    willPause: Boolean,
): BroadcastCommand? {
    val current = state.state as? BroadcastCommand ?: return null
    return if (willPause) current else current.backState ?: current
}

/**
 * The back target of a state shown over the current one: the current state itself.
 */
internal fun overlayBackState(
    state: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater,
): BroadcastCommand? = backState(state, willPause = true)

/** Runs a back navigation action. */
internal fun StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext.back(
    action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>,
) {
    actionSink.send(action)
}
