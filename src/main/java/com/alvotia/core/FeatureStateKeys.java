package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class FeatureStateKeys {

    public static final String ENABLED = StringDecoder.decode(new byte[]{1});
    public static final String ACTIVE = StringDecoder.decode(new byte[]{2});

    private FeatureStateKeys() {
    }
}
