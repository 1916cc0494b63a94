/*
 * Acts as the dispose result of a Compose DisposableEffect, switching the capture context's frame
 * source off when the effect leaves composition. It does nothing when there is no context or no
 * frame source.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.FrameSourceState

class DataCaptureStopListener(
    private val outer: DisposableEffectScope,
    private val dataCaptureContext: DataCaptureContext?,
) : DisposableEffectResult {
    override fun dispose() {
        val dataCaptureContext = dataCaptureContext
        if (dataCaptureContext != null) {
            dataCaptureContext.frameSource?.switchToDesiredState(FrameSourceState.OFF, null)
        }
    }
}
