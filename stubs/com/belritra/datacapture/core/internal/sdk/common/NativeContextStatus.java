// Stands for: the barcode-capture native engine's context-status record (JNI, not available): the
// code and message of the engine's state, e.g. a refused licence key.
package com.belritra.datacapture.core.internal.sdk.common;

public final class NativeContextStatus {
    private final int code;
    private final String message;

    public NativeContextStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
