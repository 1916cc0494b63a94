/*
 * Applies one capture event to the Capture state. Progress rebuilds the state through
 * buildCaptureState, using the capture's own camera properties. Reset turns off auto capture, and
 * Update records the reported selfie error. Failed leaves the state alone and hands the cause to
 * the workflow's failure handling.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

internal class SelfieWorkflowCaptureEvent(
    private val event: CaptureState.Event,
    private val workflow: SelfieWorkflow,
    private val capture: BroadcastCommand.Capture,
    private val props: SelfieWorkflow.Props,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        when (event) {
            is CaptureState.Event.Progress -> {
                // The base passed in is the Capture snapshot this action was built with, not
                // updater.state, so the result is derived from that snapshot.
                updater.state = workflow.buildCaptureState(
                    captureState = capture,
                    parentState = props,
                    capture = event.progress,
                    cameraProperties = capture.cameraProperties,
                    context = context,
                )
            }

            is CaptureState.Event.Reset -> {
                updater.state = capture.copy(autoCaptureSupported = false)
            }

            is CaptureState.Event.Update -> {
                updater.state = capture.copy(selfieError = event.captureUpdate)
            }

            is CaptureState.Event.Failed -> {
                // No state is assigned here, so the Capture state stays as it was.
                workflow.handleFailure(context, event.cause)
            }
        }
    }
}
