package com.belritra.datacapture.barcode.selection.capture

import com.belritra.datacapture.core.data.a_2

/**
 * Told when barcodes were selected in a frame.
 */
interface BarcodeSelectionListener {
    fun onSelectionUpdated(barcodeSelection: BarcodeSelection, session: BarcodeSelectionSession, frameData: a_2)
}
