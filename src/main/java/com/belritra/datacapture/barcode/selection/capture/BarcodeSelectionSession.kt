package com.belritra.datacapture.barcode.selection.capture

import app.barcode.BarcodeWrapper

/**
 * The state of a selection after a frame: the barcodes selected in that frame.
 */
class BarcodeSelectionSession internal constructor(
    val newlySelectedBarcodes: List<BarcodeWrapper>,
)
