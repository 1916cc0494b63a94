/*
 * Bridges selection callbacks into the producer scope of the callbackFlow in BarcodeScanner. It
 * forwards one decoded UTF-8 string for each update that newly selects something.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import com.belritra.datacapture.barcode.selection.capture.BarcodeSelection
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelectionListener
import com.belritra.datacapture.barcode.selection.capture.BarcodeSelectionSession
import timber.log.Timber
import kotlinx.coroutines.channels.ProducerScope

class BarcodeScannerListener internal constructor(
    private val scope: ProducerScope<String>,
) : BarcodeSelectionListener {
    override fun onSelectionUpdated(
        barcodeSelection: BarcodeSelection,
        session: BarcodeSelectionSession,
        frameData: com.belritra.datacapture.core.data.a_2,
    ) {
        // Only the first barcode of the session is forwarded, and an update with no newly
        // selected barcode is ignored.
        val barcode = session.newlySelectedBarcodes.firstOrNull()?.utf8String
        if (barcode != null) {
            Timber.tag("BarcodeScanner").d("New Barcode: $barcode")
            // trySend never suspends the callback; when the flow's buffer is full or the channel
            // is closed, the barcode is dropped instead.
            scope.trySend(barcode)
        }
    }
}
