/*
 * Sends an action that turns the stored WebRTC capturing state into a connected state, carrying
 * over its selfies, object id, camera properties and start timestamp.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2

internal class ShowPoseStateCallback(
    private val context: k_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val capturing: SelfieState.WebRtcCapturing,
) : () -> Unit {

    override fun invoke() {
        context.c().d(
            workflow.f {
                e(
                    SelfieState.WebRtcConnected(
                        capturing.selfies,
                        capturing.webRtcObjectId,
                        capturing.cameraProperties,
                        capturing.startSelfieTimestamp,
                        backState = backState(state = this, willPause = false),
                    )
                )
            }
        )
    }
}
