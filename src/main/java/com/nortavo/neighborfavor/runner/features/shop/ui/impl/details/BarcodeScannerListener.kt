/*
 * Bridges the capture callback into the barcodes flow. For each callback it reads the value of the
 * session's first entry and, when that value is non-null, logs it and offers it to the producer
 * channel.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import timber.log.Timber
import kotlinx.coroutines.channels.ProducerScope

class BarcodeScannerListener internal constructor(
    private val scope: ProducerScope<String>,
) : Sb.g_2 {
    override fun c(
        barcodeSelection: Sb.c_2,
        session: Sb.l_2,
        frameData: com.belritra.datacapture.core.data.a_2,
    ) {
        // first() throws NoSuchElementException if the session collection is empty.
        val barcode = session.c().first().c()
        if (barcode != null) {
            Timber.tag("BarcodeScanner").d("New Barcode: $barcode")
            // trySend never suspends inside the callback. Its result is ignored, so a rejected
            // value is dropped.
            scope.trySend(barcode)
        }
    }
}
