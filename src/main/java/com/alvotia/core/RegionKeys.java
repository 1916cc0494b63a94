package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class RegionKeys {

    public static final String LABEL = StringDecoder.decode(new byte[]{1});

    private RegionKeys() {
    }
}
