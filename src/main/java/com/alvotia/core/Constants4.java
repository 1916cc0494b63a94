package com.alvotia.core;

public final class Constants4 {

    public static final String CONSTANT_1;
    public static final String CONSTANT_2;
    public static final String CONSTANT_3;
    public static final String CONSTANT_4;
    public static final String CONSTANT_5;
    public static final String CONSTANT_6;
    public static final String CONSTANT_7;
    public static final String CONSTANT_8;
    public static final String CONSTANT_9;
    public static final String CONSTANT_10;
    public static final String CONSTANT_11;
    public static final String CONSTANT_12;
    public static final String CONSTANT_13;
    public static final String CONSTANT_14;
    public static final String CONSTANT_15;
    public static final String CONSTANT_16;
    public static final String CONSTANT_17;
    public static final String CONSTANT_18;
    public static final String CONSTANT_19;
    public static final String PERMISSION_1;
    public static final String PERMISSION_2;
    public static final String PERMISSION_3;
    public static final String PERMISSION_4;
    public static final String PERMISSION_5;
    public static final String PERMISSION_6;
    public static final String PERMISSION_7;
    public static final String PERMISSION_8;
    public static final String PERMISSION_9;
    public static final String PERMISSION_10;
    public static final String PERMISSION_11;
    public static final String PERMISSION_12;
    public static final String PERMISSION_13;
    public static final String PERMISSION_14;
    public static final String PERMISSION_15;
    public static final String PERMISSION_16;

    static {
        CONSTANT_1 = StringDecoder.decode(new byte[]{});
        CONSTANT_2 = StringDecoder.decode(new byte[]{});
        CONSTANT_3 = StringDecoder.decode(new byte[]{});
        CONSTANT_4 = StringDecoder.decode(new byte[]{});
        CONSTANT_5 = StringDecoder.decode(new byte[]{});
        CONSTANT_6 = StringDecoder.decode(new byte[]{});
        CONSTANT_7 = StringDecoder.decode(new byte[]{});
        CONSTANT_8 = StringDecoder.decode(new byte[]{});
        CONSTANT_9 = StringDecoder.decode(new byte[]{});
        CONSTANT_10 = StringDecoder.decode(new byte[]{});
        CONSTANT_11 = StringDecoder.decode(new byte[]{});
        CONSTANT_12 = StringDecoder.decode(new byte[]{});
        CONSTANT_13 = StringDecoder.decode(new byte[]{});
        CONSTANT_14 = StringDecoder.decode(new byte[]{});
        CONSTANT_15 = StringDecoder.decode(new byte[]{});
        CONSTANT_16 = StringDecoder.decode(new byte[]{});
        CONSTANT_17 = StringDecoder.decode(new byte[]{});
        CONSTANT_18 = StringDecoder.decode(new byte[]{});
        CONSTANT_19 = StringDecoder.decode(new byte[]{});
        PERMISSION_1 = StringDecoder.decode(new byte[]{});
        PERMISSION_2 = StringDecoder.decode(new byte[]{});
        PERMISSION_3 = StringDecoder.decode(new byte[]{});
        PERMISSION_4 = StringDecoder.decode(new byte[]{});
        PERMISSION_5 = StringDecoder.decode(new byte[]{});
        PERMISSION_6 = StringDecoder.decode(new byte[]{});
        PERMISSION_7 = StringDecoder.decode(new byte[]{});
        PERMISSION_8 = StringDecoder.decode(new byte[]{});
        PERMISSION_9 = StringDecoder.decode(new byte[]{});
        PERMISSION_10 = StringDecoder.decode(new byte[]{});
        PERMISSION_11 = StringDecoder.decode(new byte[]{});
        PERMISSION_12 = StringDecoder.decode(new byte[]{});
        PERMISSION_13 = StringDecoder.decode(new byte[]{});
        PERMISSION_14 = StringDecoder.decode(new byte[]{});
        PERMISSION_15 = StringDecoder.decode(new byte[]{});
        PERMISSION_16 = StringDecoder.decode(new byte[]{});
    }
}
