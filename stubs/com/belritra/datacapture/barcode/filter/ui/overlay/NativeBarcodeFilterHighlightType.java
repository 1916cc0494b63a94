// Stands for: the way filtered-out barcodes are highlighted (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.barcode.filter.ui.overlay;

public enum NativeBarcodeFilterHighlightType {
    BRUSH
}
