package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ContextDataKeys {

    public static final String APP_ID = StringDecoder.decode(new byte[]{1});
    public static final String SDK_VERSION = StringDecoder.decode(new byte[]{2});
    public static final String PLATFORM = StringDecoder.decode(new byte[]{3});
    public static final String DEVICE_MODEL = StringDecoder.decode(new byte[]{4});
    public static final String LOCALE = StringDecoder.decode(new byte[]{5});
    public static final String TIMEZONE = StringDecoder.decode(new byte[]{6});
    public static final String COUNTRY = StringDecoder.decode(new byte[]{7});
    public static final String APP_VERSION = StringDecoder.decode(new byte[]{8});
    public static final String NETWORK_TYPE = StringDecoder.decode(new byte[]{9});
    public static final String OS_VERSION = StringDecoder.decode(new byte[]{10});

    private ContextDataKeys() {
    }
}
