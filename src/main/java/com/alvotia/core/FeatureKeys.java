package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class FeatureKeys {

    public static final String tracking = StringDecoder.decode(new byte[]{1});
    public static final String sessions = StringDecoder.decode(new byte[]{2});
    public static final String diagnostics = StringDecoder.decode(new byte[]{3});
    public static final String foreground = StringDecoder.decode(new byte[]{4});
    public static final String background = StringDecoder.decode(new byte[]{5});
    public static final String installs = StringDecoder.decode(new byte[]{6});
    public static final String boots = StringDecoder.decode(new byte[]{7});

    private FeatureKeys() {
    }
}
