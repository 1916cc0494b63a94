package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the selfie step asks for: the poses to take, with the video that shows each, and how the
 * camera screen looks.
 */
@Parcelize
internal data class SelfieRequest(
    val poseChallenge: PoseChallenge,
    val includeTakeOverride: Boolean,
    val includeCameraOverlay: Boolean,
    val includeVideoStream: Boolean,
    val videoAspectRatio: Float,
    /** Frames per second of the streamed video. */
    val fps: Int,
    val streamSettings: StreamSettings = StreamSettings(null),
    /** Whether the step asks for the camera and microphone itself. */
    val requestPermissions: Boolean = true,
    /** Whether the inquiry goes on without a selfie when camera access is refused. */
    val continueWithoutPermissions: Boolean = false,
) : Parcelable {

    /** How the selfie video is streamed: the token of the stream session. */
    @Parcelize
    data class StreamSettings(val webRtcJwt: String?) : Parcelable {
        fun jwt(): String? = webRtcJwt
    }

    @Parcelize
    data class PoseChallenge(val poses: List<PoseVideo>) : Parcelable

    /** One pose and the video that shows it. */
    @Parcelize
    data class PoseVideo(val pose: Selfie.Pose, val videoUri: String) : Parcelable
}

/**
 * The inquiry step the flow goes on to after the selfie step.
 */
interface Step : Parcelable
