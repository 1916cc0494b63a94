package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class JsonKeys {

    public static final String EVENTS = StringDecoder.decode(new byte[]{1});
    public static final String EXTRAS = StringDecoder.decode(new byte[]{2});

    private JsonKeys() {
    }
}
