package com.alvotia.core;

/**
 * A window made by {@link EventFactory}: its code, its payload and the signature it was made with.
 */
public class Window2 {
    private final long code;
    private final long payload;
    private final Source signature;

    public Window2(long code, long payload, Source signature) {
        this.code = code;
        this.payload = payload;
        this.signature = signature;
    }

    public long getCode() {
        return code;
    }

    public long getPayload() {
        return payload;
    }

    public Source getSignature() {
        return signature;
    }
}
