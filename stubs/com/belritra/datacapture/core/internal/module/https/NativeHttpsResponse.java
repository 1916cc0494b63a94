// Stands for: the barcode-capture native engine's HTTPS response record (JNI, not available): the
// status code and body of a response that the platform hands back to the engine.
package com.belritra.datacapture.core.internal.module.https;

public final class NativeHttpsResponse {
    private final int statusCode;
    private final byte[] data;

    public NativeHttpsResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getData() {
        return data;
    }
}
