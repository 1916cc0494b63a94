/*
 * Sets up camera-based barcode selection and exposes the selected barcodes as a Flow of strings.
 * The constructor applies settings to the default camera and builds a capture context only when
 * that camera exists. It then attaches a selection with aimer-based settings and a square
 * viewfinder. Each collector of barcodes registers its own listener, while pause, resume and
 * release all act on the one shared selection.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelection
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelectionAimerSelection
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelectionSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderLineStyle
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderStyle
import config.AppSecrets
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BarcodeScanner {
    /**
     * Null when no default camera is available, because the context is only built around a camera.
     */
    val dataCaptureContext: DataCaptureContext?
    private val barcodeSelection: BarcodeSelection
    val barcodes: Flow<String> =
        callbackFlow {
            // This is a cold flow: each collection adds a fresh listener, and awaitClose removes
            // it when the collector cancels. The block runs only when the flow is collected, which
            // is after init has assigned barcodeSelection.
            val listener = BarcodeScannerListener(this)
            barcodeSelection.addListener(listener)
            awaitClose { barcodeSelection.removeListener(listener) }
        }

    init {
        val camera = Camera.getDefaultCamera()
        if (camera != null) {
            // The recommended settings are applied before the camera becomes the frame source
            // below.
            camera.applySettings(BarcodeSelection.createRecommendedCameraSettings())
        }
        dataCaptureContext =
            camera?.let {
                // A missing key is passed on as the string "null".
                DataCaptureContext.forLicenseKey(AppSecrets.asMap()["BELRITRA_KEY"].toString()).apply {
                    setFrameSource(camera)
                }
            }
        barcodeSelection =
            BarcodeSelection
                .forDataCaptureContext(dataCaptureContext, createSettings())
                .apply {
                    overlay.viewfinder = RectangularViewfinder(RectangularViewfinderStyle.SQUARE, RectangularViewfinderLineStyle.LIGHT)
                }
    }

    private fun createSettings(): BarcodeSelectionSettings {
        val settings =
            BarcodeSelectionSettings().apply {
                selectionType = BarcodeSelectionAimerSelection()
                // Only these symbologies are decoded, so a code of any other type is never
                // reported to listeners.
                enableSymbologies(
                    setOf(
                        Symbology.UPCE,
                        Symbology.EAN13_UPCA,
                        Symbology.EAN8,
                        Symbology.GS1_DATABAR,
                        Symbology.GS1_DATABAR_EXPANDED,
                        Symbology.CODE128,
                        Symbology.INTERLEAVED_TWO_OF_FIVE,
                        Symbology.IATA_TWO_OF_FIVE,
                        Symbology.PDF417,
                    ),
                )
                singleBarcodeAutoDetection = true
            }
        return settings
    }

    fun pause() {
        // Disabling stops new selections while listeners stay attached, so the flow emits nothing
        // until resume.
        barcodeSelection.isEnabled = false
    }

    fun resume() {
        barcodeSelection.isEnabled = true
    }

    fun release() {
        // This releases the selection only; the camera behind the context is switched off
        // separately by DataCaptureStopListener.
        barcodeSelection.release()
    }
}
