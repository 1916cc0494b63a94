package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ValueKeys {

    public static final String STORED_VALUE = StringDecoder.decode(new byte[]{1});

    private ValueKeys() {
    }
}
