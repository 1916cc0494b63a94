package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class OptionKeys {

    public static final String CONFIG_SNAPSHOT = StringDecoder.decode(new byte[]{1});

    private OptionKeys() {
    }
}
