package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.FrameSourceState

class DataCaptureStopListener(
    private val outer: j2.d_2,
    private val dataCaptureContext: DataCaptureContext?,
) : j2.e_2 {
    override fun a() {
        val dataCaptureContext = dataCaptureContext
        if (dataCaptureContext != null) {
            // With no data capture context, or no frame source from it, nothing is turned off.
            dataCaptureContext.frameSource?.switchToDesiredState(FrameSourceState.OFF, null)
        }
    }
}
