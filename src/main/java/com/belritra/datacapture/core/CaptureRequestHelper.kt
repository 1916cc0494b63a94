/*
 * Writes an int value into a capture request builder under a key, but only after checking that a
 * related key is present.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest

abstract class CaptureRequestHelper {
    companion object {
        fun setRequestValue(
            supportedKey: CaptureRequest.Key<*>?,
            nullMessage: String,
            value: Int,
            cameraOpener: CaptureRequestBuilder,
            key: CaptureRequest.Key<*>,
        ) {
            // A null supportedKey throws with nullMessage in the text and leaves the builder
            // unchanged.
            if (supportedKey == null) {
                throw NullPointerException("$nullMessage must not be null")
            }
            cameraOpener[key] = value
        }
    }
}
