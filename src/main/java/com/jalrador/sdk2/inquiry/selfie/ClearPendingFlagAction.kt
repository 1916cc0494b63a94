/*
 * Clears the shared pending flag, but only while the state is a manual CaptureState; in any other
 * state the flag keeps its value.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import kotlin.jvm.internal.Ref

internal class ClearPendingFlagAction(
    private val pendingFlag: Ref.BooleanRef,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        val state = action.state
        if (state is CaptureState && state.isManual) {
            action.state = state
            // The Ref is shared with whoever created this action, so they see the cleared flag.
            pendingFlag.element = false //clear the pending flag
        }
    }
}
