/*
 * Applies one capture event to the current Capture state. Progress events become a new state
 * through workflow.processProgressEvent, which uses the capture's own camera properties. Reset and
 * Update each pass a modified copy of the capture to e. Failed hands its cause to
 * workflow.handleFailure without passing any state to e.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2
import Be.r_2

internal class SelfieWorkflowCaptureEvent(
    private val event: CaptureState.Event,
    private val workflow: SelfieWorkflow,
    private val capture: SelfieState.Capture,
    private val props: SelfieWorkflow.Props,
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        when (event) {
            is CaptureState.Event.Progress -> {
                updater.e(
                    workflow.processProgressEvent(
                        state = capture,
                        props = props,
                        event = event.progress,
                        cameraProperties = capture.cameraProperties,
                        context = context,
                    )
                )
            }

            is CaptureState.Event.Reset -> {
                // Reset keeps every field except autoCaptureSupported, which is turned off.
                updater.e(capture.copy(autoCaptureSupported = false))
            }

            is CaptureState.Event.Update -> {
                // The capture update replaces selfieError, and all other fields keep their values.
                updater.e(capture.copy(selfieError = event.captureUpdate))
            }

            is CaptureState.Event.Failed -> {
                workflow.handleFailure(context, event.cause)
            }
        }
    }
}
