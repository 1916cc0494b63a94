package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ScanKeys {

    public static final String TIMESTAMP = StringDecoder.decode(new byte[]{1});
    public static final String CELLS = StringDecoder.decode(new byte[]{2});

    private ScanKeys() {
    }
}
