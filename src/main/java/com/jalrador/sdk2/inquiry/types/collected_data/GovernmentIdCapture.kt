package com.jalrador.sdk2.inquiry.types.collected_data

import java.io.File

/**
 * One captured ID: its class, the sides and how they were taken, and the image files.
 */
data class GovernmentIdCapture(
    val idClass: String,
    val side: Side,
    val captureMethod: CaptureMethod,
    val frames: List<b_2>,
) {

    enum class Side {
        Front,
        Back,
        FrontAndBack,
    }

    enum class CaptureMethod {
        Auto,
        Manual,
        Upload,
    }

    /**
     * One image file of the ID and its mime type.
     */
    data class b_2(val file: File, val mimeType: String)
}
