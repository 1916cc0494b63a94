// Stands for: the barcode-capture native engine's recognised-barcode handle (JNI, not available):
// one barcode the engine found in a frame, read out as a record.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord;

public final class NativeBarcode {
    private final String symbology;
    private final String utf8String;

    public NativeBarcode(String symbology, String utf8String) {
        this.symbology = symbology;
        this.utf8String = utf8String;
    }

    public NativeBarcodeRecord asBarcodeRecord() {
        return new NativeBarcodeRecord(symbology, utf8String);
    }
}
