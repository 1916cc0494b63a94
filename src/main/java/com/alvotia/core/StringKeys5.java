/*
 * Holds ten string key constants, each set once in the static initializer by running a byte array
 * through StringDecoder.decode.
 */
package com.alvotia.core;

public final class StringKeys5 {

    public static final String keyName;

    public static final String keyValue;

    public static final String keyTime;

    public static final String keyType;

    public static final String keyConfidence;

    public static final String keySource;

    public static final String keyExtras;

    public static final String keyFlags;

    public static final String keyDuration;

    public static final String keyTarget;


    static {
        // The keys are decoded when the class is first initialized, so an exception from
        // StringDecoder surfaces as an initialization error on first use of any key; data is
        // reassigned before each decode.
        byte[] data = {};
        keyName = StringDecoder.decode(data);
        data = new byte[]{};
        keyValue = StringDecoder.decode(data);
        data = new byte[]{};
        keyTime = StringDecoder.decode(data);
        data = new byte[]{};
        keyType = StringDecoder.decode(data);
        data = new byte[]{};
        keyConfidence = StringDecoder.decode(data);
        data = new byte[]{};
        keySource = StringDecoder.decode(data);
        data = new byte[]{};
        keyExtras = StringDecoder.decode(data);
        data = new byte[]{};
        keyFlags = StringDecoder.decode(data);
        data = new byte[]{};
        keyDuration = StringDecoder.decode(data);
        data = new byte[]{};
        keyTarget = StringDecoder.decode(data);
    }
}
