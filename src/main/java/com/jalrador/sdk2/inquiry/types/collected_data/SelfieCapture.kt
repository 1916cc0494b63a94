package com.jalrador.sdk2.inquiry.types.collected_data

import java.io.File

/**
 * One selfie image file and how it was taken.
 */
data class SelfieCapture(val captureMethod: CaptureMethod, val file: File) {

    enum class CaptureMethod {
        Auto,
        Manual,
    }
}
