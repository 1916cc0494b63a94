/*
 * Ignores the action it is given and sends a new one that releases the WebRTC manager, if there is
 * one, and then moves to a camera restart state.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2
import Be.r_2

internal class ReleaseCameraAction(
    private val context: k_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
) : (r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {

    override fun invoke(action: r_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output>.c_2) {
        context.c().d(
            workflow.f {
                workflow.webRtcManager?.release()
                e(
                    SelfieState.RestartCamera(
                        backState = backState(state = this, willPause = false),
                    )
                )
            }
        )
    }
}
