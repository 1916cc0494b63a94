/*
 * Sends an action that moves to the next state of a completed pose when there is one; any other
 * state, or a null next state, stays as it is.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2

internal class ClearErrorCallback(
    private val context: k_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
) : () -> Unit {

    override fun invoke() {
        context.c().d(
            workflow.f {
                val nextState = (c() as? SelfieState.PoseCompleted)
                    ?.nextState

                nextState?.let { e(nextState) }
            }
        )
    }
}
