// Stands for: the barcode-capture native engine's data-decoding registry (JNI, library "sdc-core",
// not available): keeps the decoder the platform registers.
package com.belritra.datacapture.core.internal.module.data;

public final class NativeDataDecodingFactory {
    private static volatile NativeDataDecoding dataDecoding;

    private NativeDataDecodingFactory() {
    }

    public static void setDataDecoding(NativeDataDecoding decoding) {
        dataDecoding = decoding;
    }

    public static NativeDataDecoding getDataDecoding() {
        return dataDecoding;
    }
}
