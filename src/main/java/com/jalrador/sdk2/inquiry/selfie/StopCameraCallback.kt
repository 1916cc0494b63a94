/*
 * Calls stopCamera with the stored context and the workflow's WebRTC manager, which may be null.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2

internal class StopCameraCallback(
    private val context: k_2<SelfieWorkflow.State, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
) : () -> Unit {

    override fun invoke() {
        stopCamera(context, workflow.webRtcManager)
    }
}
