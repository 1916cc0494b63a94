package com.belritra.datacapture.core.capture

import com.belritra.datacapture.core.data.a_2

/**
 * A capture mode attached to a [DataCaptureContext]; it gets each frame the context lets through.
 */
interface DataCaptureMode {
    fun processFrame(frame: a_2)
}
