// Stands for: the barcode-capture native engine's barcode recogniser (JNI, library "bar", not
// available): finds the barcodes of the enabled symbologies in a frame. No served decoder is on
// the class path (com.google.zxing:core is not in the build's repository), so this stand-in finds
// none: every frame yields an empty list.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class NativeBarcodeRecognizer {
    private NativeBarcodeRecognizer() {
    }

    public static List<NativeBarcode> recognize(NativeFrameData frame, Set<String> enabledSymbologies) {
        return Collections.emptyList();
    }
}
