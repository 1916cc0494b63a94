// Stands for: the barcode-capture native engine's barcode record (JNI, not available): the
// symbology name and the data of a recognised barcode as text.
package com.belritra.datacapture.barcode.internal.module.data;

public final class NativeBarcodeRecord {
    private final String symbology;
    private final String utf8String;

    public NativeBarcodeRecord(String symbology, String utf8String) {
        this.symbology = symbology;
        this.utf8String = utf8String;
    }

    public String getSymbology() {
        return symbology;
    }

    public String getUtf8String() {
        return utf8String;
    }
}
