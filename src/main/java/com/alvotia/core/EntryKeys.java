package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class EntryKeys {

    public static final String BIN_KEY = StringDecoder.decode(new byte[]{1});
    public static final String COUNT_KEY = StringDecoder.decode(new byte[]{2});

    private EntryKeys() {
    }
}
