package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class ParamKeys {

    public static final String firstKey = StringDecoder.decode(new byte[]{1});
    public static final String secondKey = StringDecoder.decode(new byte[]{2});
    public static final String thirdKey = StringDecoder.decode(new byte[]{3});
    public static final String fourthKey = StringDecoder.decode(new byte[]{4});
    public static final String fifthKey = StringDecoder.decode(new byte[]{5});

    private ParamKeys() {
    }
}
