package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class DeviceStateKeys {

    public static final String TRIGGER_REASONS_KEY = StringDecoder.decode(new byte[]{1});
    public static final String TRIGGER_REASON_CODES_KEY = StringDecoder.decode(new byte[]{2});
    public static final String constant01 = StringDecoder.decode(new byte[]{3});
    public static final String constant02 = StringDecoder.decode(new byte[]{4});
    public static final String constant03 = StringDecoder.decode(new byte[]{5});
    public static final String constant04 = StringDecoder.decode(new byte[]{6});
    public static final String constant05 = StringDecoder.decode(new byte[]{7});
    public static final String constant06 = StringDecoder.decode(new byte[]{8});
    public static final String constant07 = StringDecoder.decode(new byte[]{9});
    public static final String constant08 = StringDecoder.decode(new byte[]{10});
    public static final String constant09 = StringDecoder.decode(new byte[]{11});

    private DeviceStateKeys() {
    }
}
