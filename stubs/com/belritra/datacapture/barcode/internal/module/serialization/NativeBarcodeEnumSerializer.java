// Stands for: the barcode-capture native engine's enum-to-JSON serializer (JNI, not available).
// Only the member the project calls: the JSON name is the constant's name in lower case.
package com.belritra.datacapture.barcode.internal.module.serialization;

import com.belritra.datacapture.barcode.filter.ui.overlay.NativeBarcodeFilterHighlightType;
import java.util.Locale;

public final class NativeBarcodeEnumSerializer {
    private NativeBarcodeEnumSerializer() {
    }

    public static String barcodeFilterHighlightTypeToString(NativeBarcodeFilterHighlightType type) {
        return type.name().toLowerCase(Locale.ROOT);
    }
}
