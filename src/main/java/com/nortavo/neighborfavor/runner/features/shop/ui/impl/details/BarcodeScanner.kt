/*
 * Builds a barcode capture setup on the imported data capture library and exposes decoded barcode
 * strings as a cold Flow. The init block looks up a camera and creates a capture context only when
 * one is found. It then always builds the selection object from that context, which may be null,
 * and from a fixed set of symbologies. The barcodes flow registers a BarcodeScannerListener on
 * that selection while it is collected. pause, resume and release all act on the same selection
 * object.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.belritra.datacapture.barcode.data.Symbology
import config.AppSecrets
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BarcodeScanner {
    /**
     * Null when no camera was returned in init, which is why it is declared nullable.
     */
    val dataCaptureContext: Ub.c_2?
    private val barcodeSelection: Sb.c_2
    /**
     * Each collector gets its own listener. awaitClose suspends until collection ends and then
     * passes that same listener to barcodeSelection.i, pairing it with the g call.
     */
    val barcodes: Flow<String> =
        callbackFlow {
            val listener = BarcodeScannerListener(this)
            barcodeSelection.g(listener)
            awaitClose { barcodeSelection.i(listener) }
        }

    init {
        val camera = lc.c_2.d.c()
        if (camera != null) {
            camera.j(Sb.c_2.f.a())
        }
        // Created only when a camera exists. Inside apply, the camera is passed to the new context
        // through s before the context is assigned.
        dataCaptureContext =
            camera?.let {
                // A missing key is passed on as the string "null".
                Ub.c_2.j.d(AppSecrets.asMap()["BELRITRA_KEY"].toString()).apply {
                    s(camera)
                }
            }
        // Must be assigned after dataCaptureContext because it is built from it. With no camera, a
        // null context is passed in.
        barcodeSelection =
            Sb.c_2.f
                .b(dataCaptureContext, createSettings())
                .apply {
                    h().c(Xb.d_2(Xb.h_2.d.a(), Xb.g_2.c.a()))
                }
    }

    private fun createSettings(): Sb.n_2 {
        val settings =
            Sb.n_2().apply {
                c(Sb.e_2())
                // These are the enabled symbologies: UPC-E, EAN-13/UPC-A, EAN-8, two GS1 DataBar
                // forms, Code 128, Interleaved and IATA 2 of 5, and PDF417.
                b(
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
                d(true)
            }
        return settings
    }

    /**
     * pause and resume pass false and true to the same k call.
     */
    fun pause() {
        barcodeSelection.k(false)
    }

    fun resume() {
        barcodeSelection.k(true)
    }

    fun release() {
        barcodeSelection.j()
    }
}
