package com.belritra.datacapture.barcode.selection.capture

import com.belritra.datacapture.barcode.data.Symbology

/**
 * What a [BarcodeSelection] looks for: the selection type, the enabled symbologies, and whether a
 * barcode is selected on its own when it is the only one in view.
 */
class BarcodeSelectionSettings {
    var selectionType: BarcodeSelectionAimerSelection = BarcodeSelectionAimerSelection()

    var singleBarcodeAutoDetection: Boolean = false

    private val symbologies = LinkedHashSet<Symbology>()

    val enabledSymbologies: Set<Symbology>
        get() = symbologies

    fun enableSymbologies(symbologies: Set<Symbology>) {
        this.symbologies.addAll(symbologies)
    }
}
