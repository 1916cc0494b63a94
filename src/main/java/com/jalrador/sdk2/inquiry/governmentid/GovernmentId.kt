package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable

/**
 * A government ID captured in the government-ID step.
 */
interface GovernmentId : Parcelable {

    val idClass: String

    val side: Side

    val captureMethod: CaptureMethod

    val frames: List<Frame>

    /**
     * A captured ID with the dates read off it.
     */
    interface a_2 : GovernmentId {
        fun c(): y_2?
    }

    /**
     * Which sides of the ID the capture holds.
     */
    enum class Side {
        FRONT,
        BACK,
        FRONT_AND_BACK,
    }

    /**
     * How the pictures were taken.
     */
    enum class CaptureMethod {
        AUTO,
        MANUAL,
        UPLOAD,
    }
}
