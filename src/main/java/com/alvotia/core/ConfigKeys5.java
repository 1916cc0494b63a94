package com.alvotia.core;

public final class ConfigKeys5 {
    public static final String KEY_01 = StringDecoder.decode(new byte[]{});
    public static final String KEY_02 = StringDecoder.decode(new byte[]{});
    public static final String KEY_03 = StringDecoder.decode(new byte[]{});
    public static final String KEY_04 = StringDecoder.decode(new byte[]{});
    public static final String KEY_05 = StringDecoder.decode(new byte[]{});

    public static final String KEY_06 = StringDecoder.decode(new byte[]{});
    public static final String KEY_07 = StringDecoder.decode(new byte[]{});
    public static final String KEY_08 = StringDecoder.decode(new byte[]{});

    public static final String KEY_09 = StringDecoder.decode(new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{});

}
