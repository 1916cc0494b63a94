package com.jalrador.sdk2.camera

import android.graphics.Bitmap

/**
 * A capture: the image itself (null when it could not be read) or only its size.
 */
sealed interface CaptureResult2 {
    data class Image(val image: Bitmap?) : CaptureResult2

    data class Sized(val width: Int, val height: Int) : CaptureResult2
}
