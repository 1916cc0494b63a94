package com.belritra.datacapture.barcode.selection.ui.overlay

import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder

/**
 * What a barcode selection draws over the camera preview: its viewfinder, none at first.
 */
class BarcodeSelectionBasicOverlay {
    var viewfinder: RectangularViewfinder? = null
}
