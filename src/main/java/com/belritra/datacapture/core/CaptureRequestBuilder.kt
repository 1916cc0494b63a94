package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest

/**
 * Writes int values into a camera2 capture request being built.
 */
class CaptureRequestBuilder(val builder: CaptureRequest.Builder) {
    @Suppress("UNCHECKED_CAST")
    operator fun set(key: CaptureRequest.Key<*>, value: Int) {
        builder.set(key as CaptureRequest.Key<Int>, value)
    }
}
