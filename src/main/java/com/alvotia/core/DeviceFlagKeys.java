package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class DeviceFlagKeys {

    public static final String ACTIVE = StringDecoder.decode(new byte[]{1});
    public static final String ENABLED = StringDecoder.decode(new byte[]{2});
    public static final String TRUSTED = StringDecoder.decode(new byte[]{3});
    public static final String COUNT = StringDecoder.decode(new byte[]{4});

    private DeviceFlagKeys() {
    }
}
