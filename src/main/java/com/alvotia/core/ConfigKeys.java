package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ConfigKeys {

    public static final String FOREGROUND_EVENT_ENABLED = StringDecoder.decode(new byte[]{1});
    public static final String FOREGROUND_EVENT_TIMEOUT = StringDecoder.decode(new byte[]{2});
    public static final String LOCALIZED_EVENT_TTL = StringDecoder.decode(new byte[]{3});
    public static final String CONFIG_KEY_09 = StringDecoder.decode(new byte[]{16});
    public static final String CONFIG_KEY_05 = StringDecoder.decode(new byte[]{17});
    public static final String CONFIG_KEY_04 = StringDecoder.decode(new byte[]{18});
    public static final String CONFIG_KEY_02 = StringDecoder.decode(new byte[]{19});
    public static final String CONFIG_KEY_11 = StringDecoder.decode(new byte[]{20});
    public static final String CONFIG_KEY_07 = StringDecoder.decode(new byte[]{21});
    public static final String CONFIG_KEY_08 = StringDecoder.decode(new byte[]{22});
    public static final String CONFIG_KEY_06 = StringDecoder.decode(new byte[]{23});
    public static final String CONFIG_KEY_03 = StringDecoder.decode(new byte[]{24});
    public static final String CONFIG_KEY_12 = StringDecoder.decode(new byte[]{25});
    public static final String CONFIG_KEY_10 = StringDecoder.decode(new byte[]{26});
    public static final String CONFIG_KEY_01 = StringDecoder.decode(new byte[]{27});
    public static final String PAYLOAD_ENCODED = StringDecoder.decode(new byte[]{30});
    public static final String BUNDLE_KEY_PRIMARY = StringDecoder.decode(new byte[]{31});

    private ConfigKeys() {
    }
}
