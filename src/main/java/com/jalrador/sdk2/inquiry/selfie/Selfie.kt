package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A selfie taken in the selfie step.
 */
sealed interface Selfie : Parcelable {

    val path: String

    val captureMethod: CaptureMethod

    /**
     * Which way the face is turned.
     */
    enum class Pose {
        Center,
        Left,
        Right,
    }

    /**
     * Whether the picture was taken by auto-capture or by the user.
     */
    enum class CaptureMethod {
        AUTO,
        MANUAL,
    }

    /**
     * A saved selfie picture: its file path, how and when it was taken, and the pose.
     */
    @Parcelize
    data class Capture(
        override val path: String,
        override val captureMethod: CaptureMethod,
        val pose: Pose,
        val timestamp: Long,
    ) : Selfie
}
