/*
 * Holds nineteen string constants whose values are produced once, when the class is initialized,
 * by passing a byte array to StringDecoder.decode. Reading a field does no work: the first use of
 * any field runs the whole static block, and after that every field is a fixed final reference.
 */
package com.alvotia.core;

public final class Constants4 {

    /**
     * Each field is a blank final, so the language requires exactly one assignment to it in the
     * static block below; dropping or duplicating an assignment there fails compilation.
     */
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

    static {
        // The decodes run in field order during class initialization. If any call throws,
        // initialization fails with ExceptionInInitializerError, and every later use of the class
        // fails with NoClassDefFoundError.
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
    }
}
