/*
 * Ignores the updater it is given and instead sends a new action that closes the WebRTC manager,
 * if there is one, and moves to RestartCamera.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class ReleaseCameraAction(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        context.actionSink.send(
            workflow.action {
                workflow.webRtcManager?.close()
                // backState is built from the state at the time the sent action runs, with
                // willPause false.
                state = BroadcastCommand.RestartCamera(
                    backState = backState(state = this, willPause = false),
                )
            }
        )
    }
}
