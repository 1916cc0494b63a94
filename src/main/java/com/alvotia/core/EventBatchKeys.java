package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class EventBatchKeys {

    public static final String TIMESTAMP = StringDecoder.decode(new byte[]{1});
    public static final String EVENTS = StringDecoder.decode(new byte[]{2});

    private EventBatchKeys() {
    }
}
