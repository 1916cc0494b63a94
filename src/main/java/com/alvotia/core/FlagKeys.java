package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class FlagKeys {

    public static final String FLAG_1 = StringDecoder.decode(new byte[]{1});
    public static final String FLAG_2 = StringDecoder.decode(new byte[]{2});
    public static final String FLAG_3 = StringDecoder.decode(new byte[]{3});
    public static final String FLAG_4 = StringDecoder.decode(new byte[]{4});
    public static final String FLAG_5 = StringDecoder.decode(new byte[]{5});

    private FlagKeys() {
    }
}
