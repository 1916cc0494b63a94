/*
 * Stops the camera through stopCamera, reading the workflow's webRtcManager at each call, so it
 * may pass null.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

internal class StopCameraCallback(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
) : () -> Unit {

    override fun invoke() {
        stopCamera(context, workflow.webRtcManager)
    }
}
