package com.jalrador.sdk2.inquiry.selfie

import app.webrtc.WebRtcManager
import com.squareup.workflow1.StatefulWorkflow

/**
 * The host's camera of the selfie step.
 */
internal interface SelfieCameraSession {
    /** Gets the camera ready for a new capture. */
    fun reset()

    /** Closes the camera. */
    fun stop()
}

/**
 * Makes the recorders of the selfie video.
 */
internal interface MediaRecorderFactory

internal fun stopCamera(
    context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    cameraSession: SelfieCameraSession,
) {
    cameraSession.stop()
}

internal fun stopCamera(
    context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    webRtcManager: WebRtcManager?,
) {
    webRtcManager?.close()
}
