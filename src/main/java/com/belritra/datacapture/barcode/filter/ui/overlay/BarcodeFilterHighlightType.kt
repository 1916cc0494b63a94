/*
 * Maps the BRUSH highlight type to its native enum and turns that into a JSON string through the
 * native serializer.
 */
package com.belritra.datacapture.barcode.filter.ui.overlay

import com.belritra.datacapture.barcode.internal.module.serialization.NativeBarcodeEnumSerializer

/**
 * Type of highlight used by the barcode filter overlay.
 */
enum class BarcodeFilterHighlightType {
 /**
  * Brush highlight.
  */
    BRUSH;

    fun toJson(): String = NativeBarcodeEnumSerializer.barcodeFilterHighlightTypeToString(
        _toNativeEnum()
    )

    /**
     * The when is exhaustive, so adding a constant forces a new branch here.
     */
    internal fun _toNativeEnum(): NativeBarcodeFilterHighlightType =
        when (this) {
            BRUSH -> NativeBarcodeFilterHighlightType.BRUSH
        }

    companion object {

    }
}
