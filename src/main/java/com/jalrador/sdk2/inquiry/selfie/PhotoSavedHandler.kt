/*
 * Turns a saved photo path into a manual Selfie.Capture and sends an action that replaces the
 * state with what buildCaptureState returns for it.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal class PhotoSavedHandler(
    private val pose: Selfie.Pose,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val captureState: SelfieState.Capture,
    private val state: SelfieWorkflow.Props,
) : (String) -> Unit {

    override fun invoke(absolutePath: String) {
        onPhotoSaved(absolutePath)
    }

    private fun onPhotoSaved(absolutePath: String) {
        // The timestamp is read when the path arrives, before the action is sent, so it marks the
        // save rather than the later state change.
        val capture = Selfie.Capture(
            path = absolutePath,
            captureMethod = Selfie.CaptureMethod.MANUAL,
            pose = pose,
            timestamp = System.currentTimeMillis()
        )
        context.actionSink.send(
            workflow.action {
                state = workflow.buildCaptureState(
                    captureState = captureState,
                    parentState = this@PhotoSavedHandler.state,
                    capture = capture,
                    cameraProperties = captureState.cameraProperties,
                    context = context
                )
            }
        )
    }
}
