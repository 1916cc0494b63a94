/*
 * Turns the path of a saved photo into a manual capture record for the stored pose. It then sends
 * an action whose new state the workflow builds from that record, the capture state, the parent
 * state and the capture state's camera properties.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2

internal class PhotoSavedHandler(
    private val pose: Selfie.Pose,
    private val context: k_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val captureState: SelfieState.Capture,
    private val state: SelfieWorkflow.State,
) : (String) -> Unit {

    override fun invoke(absolutePath: String) {
        onPhotoSaved(absolutePath)
    }

    private fun onPhotoSaved(absolutePath: String) {
        // The timestamp is taken when the photo-saved callback runs, not when this handler was
        // created.
        val capture = Selfie.Capture(
            path = absolutePath,
            captureMethod = Selfie.CaptureMethod.MANUAL,
            pose = pose,
            timestamp = System.currentTimeMillis()
        )
        context.c().d(
            workflow.f {
                e(
                    workflow.buildCaptureState(
                        captureState = captureState,
                        parentState = state,
                        capture = capture,
                        cameraProperties = captureState.cameraProperties,
                        context = context
                    )
                )
            }
        )
    }
}
