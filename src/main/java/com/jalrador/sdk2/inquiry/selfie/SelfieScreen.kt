package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.CameraProperties

/**
 * The screens of the selfie step, as the workflow renders them.
 */
internal sealed interface SelfieScreen {

    /** Plays the video of a pose. */
    data class PoseVideo(
        val videoUri: String,
        val onVideoFinished: () -> Unit,
        val onCancel: () -> Unit,
    ) : SelfieScreen

    /**
     * The camera preview. onCameraReady gets the opened camera's properties; onPhotoCaptured, when
     * set, gets the path of a picture the user took; countDown is shown while a countdown runs.
     */
    data class Camera(
        val aspectRatio: Float? = null,
        val includeOval: Boolean = true,
        val poses: List<SelfieRequest.PoseVideo> = emptyList(),
        val selfieError: SelfieError? = null,
        val countDown: Int? = null,
        val onCameraReady: ((CameraProperties) -> Unit)? = null,
        val onCameraError: (() -> Unit)? = null,
        val onManualCapture: (() -> Unit)? = null,
        val onPhotoCaptured: ((String) -> Unit)? = null,
        val onCancel: () -> Unit,
    ) : SelfieScreen

    /** A message with a button to go on and one to leave. */
    data class Prompt(
        val kind: Kind,
        val onContinue: () -> Unit,
        val onCancel: () -> Unit,
    ) : SelfieScreen

    /** Waiting for the camera or a recording; onFileSaved gets the saved video. */
    data class Progress(
        val onFileSaved: ((String) -> Unit)? = null,
        val onIgnored: (() -> Unit)? = null,
        val onCancel: () -> Unit,
    ) : SelfieScreen

    enum class Kind {
        TakeOverride,
        CameraPermission,
        CameraPermissionDenied,
        CameraError,
        NoCameraAccess,
        WebRtcNoAccess,
        ManualOverride,
        PhoneStand,
        Alert,
    }
}
