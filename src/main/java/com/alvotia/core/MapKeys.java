package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class MapKeys {

    public static final String TIMESTAMP = StringDecoder.decode(new byte[]{1});
    public static final String LABEL = StringDecoder.decode(new byte[]{2});

    private MapKeys() {
    }
}
