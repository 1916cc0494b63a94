/*
 * Holds 31 string constants, each produced by passing a byte array to StringDecoder.decode when
 * the class is first initialized. The fields are static finals assigned from a method call, so
 * they are not compile-time constants: callers read them at run time rather than having values
 * inlined, and decoding runs once per class loader.
 */
package com.alvotia.core;

/**
 * Encoded string constants, decoded when the class is initialized.
 */
public final class ConfigStrings {

    /**
     * Fields are initialized in declaration order; if any decode call throws, class initialization
     * fails with ExceptionInInitializerError and later attempts to use the class throw
     * NoClassDefFoundError.
     */
    public static final String STRING_1 = StringDecoder.decode(new byte[]{});
    public static final String STRING_2 = StringDecoder.decode(new byte[]{});
    public static final String STRING_3 = StringDecoder.decode(new byte[]{});
    public static final String STRING_4 = StringDecoder.decode(new byte[]{});
    public static final String STRING_5 = StringDecoder.decode(new byte[]{});
    public static final String STRING_6 = StringDecoder.decode(new byte[]{});
    public static final String STRING_7 = StringDecoder.decode(new byte[]{});
    public static final String STRING_8 = StringDecoder.decode(new byte[]{});
    public static final String STRING_9 = StringDecoder.decode(new byte[]{});
    public static final String STRING_10 = StringDecoder.decode(new byte[]{});
    public static final String STRING_11 = StringDecoder.decode(new byte[]{});
    public static final String STRING_12 = StringDecoder.decode(new byte[]{});
    public static final String STRING_13 = StringDecoder.decode(new byte[]{});
    public static final String STRING_14 = StringDecoder.decode(new byte[]{});
    public static final String STRING_15 = StringDecoder.decode(new byte[]{});
    public static final String STRING_16 = StringDecoder.decode(new byte[]{});
    public static final String STRING_17 = StringDecoder.decode(new byte[]{});
    public static final String STRING_18 = StringDecoder.decode(new byte[]{});
    public static final String STRING_19 = StringDecoder.decode(new byte[]{});
    public static final String STRING_20 = StringDecoder.decode(new byte[]{});
    public static final String STRING_21 = StringDecoder.decode(new byte[]{});
    public static final String STRING_22 = StringDecoder.decode(new byte[]{});
    public static final String STRING_23 = StringDecoder.decode(new byte[]{});
    public static final String STRING_24 = StringDecoder.decode(new byte[]{});
    public static final String STRING_25 = StringDecoder.decode(new byte[]{});
    public static final String STRING_26 = StringDecoder.decode(new byte[]{});
    public static final String STRING_27 = StringDecoder.decode(new byte[]{});
    public static final String STRING_28 = StringDecoder.decode(new byte[]{});
    public static final String STRING_29 = StringDecoder.decode(new byte[]{});
    public static final String STRING_30 = StringDecoder.decode(new byte[]{});
    public static final String STRING_31 = StringDecoder.decode(new byte[]{});
}
