package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class LocaleKeys {

    public static final String LOCALE = StringDecoder.decode(new byte[]{1});

    private LocaleKeys() {
    }
}
