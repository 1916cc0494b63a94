/*
 * Sends an action that moves to WebRtcConnected, carrying over selfies, object id, camera
 * properties and start timestamp from the WebRtcCapturing held since construction.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal class ShowPoseStateCallback(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val capturing: BroadcastCommand.WebRtcCapturing,
) : () -> Unit {

    override fun invoke() {
        context.actionSink.send(
            workflow.action {
                // These fields come from the stored capturing, not from the current state; only
                // backState is built from the state when the action runs.
                state = BroadcastCommand.WebRtcConnected(
                    capturing.selfies,
                    capturing.webRtcObjectId,
                    capturing.cameraProperties,
                    capturing.startSelfieTimestamp,
                    backState = backState(state = this, willPause = false),
                )
            }
        )
    }
}
