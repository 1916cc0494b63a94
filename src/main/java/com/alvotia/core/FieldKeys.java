package com.alvotia.core;

public final class FieldKeys {
    public static final String KEY_1 = StringDecoder.decode(new byte[]{});
    public static final String KEY_2 = StringDecoder.decode(new byte[]{});
    public static final String KEY_3 = StringDecoder.decode(new byte[]{});
    public static final String KEY_4 = StringDecoder.decode(new byte[]{});
    public static final String KEY_5 = StringDecoder.decode(new byte[]{});
    public static final String KEY_6 = StringDecoder.decode(new byte[]{});
    public static final String KEY_7 = StringDecoder.decode(new byte[]{});
    public static final String KEY_8 = StringDecoder.decode(new byte[]{});
    public static final String KEY_9 = StringDecoder.decode(new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{});
    public static final String KEY_19 = StringDecoder.decode(new byte[]{});
    public static final String KEY_20 = StringDecoder.decode(new byte[]{});
    public static final String KEY_21 = StringDecoder.decode(new byte[]{});
    public static final String KEY_22 = StringDecoder.decode(new byte[]{});
    public static final String KEY_23 = StringDecoder.decode(new byte[]{});
    public static final String KEY_24 = StringDecoder.decode(new byte[]{});
    public static final String KEY_25 = StringDecoder.decode(new byte[]{});
    public static final String KEY_26 = StringDecoder.decode(new byte[]{});
    public static final String KEY_27 = StringDecoder.decode(new byte[]{});
    public static final String KEY_28 = StringDecoder.decode(new byte[]{});
    public static final String KEY_29 = StringDecoder.decode(new byte[]{});
}
