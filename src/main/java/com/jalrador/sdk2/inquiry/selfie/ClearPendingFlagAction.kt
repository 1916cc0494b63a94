/*
 * When the current state is a manual capture state, sets that same state again and then lowers the
 * pending flag; otherwise neither the state nor the flag changes.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.r_2
import kotlin.jvm.internal.N_2

internal class ClearPendingFlagAction(
    private val pendingFlag: N_2,
) : (r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {

    override fun invoke(action: r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) {
        val state = action.c()
        if (state is CaptureState && state.isManual) {
            action.e(state)
            pendingFlag.a = false //clear the pending flag
        }
    }
}
