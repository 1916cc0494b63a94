package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class MapKeys2 {

    public static final String KIND = StringDecoder.decode(new byte[]{1});
    public static final String NAME = StringDecoder.decode(new byte[]{2});
    public static final String VALUE = StringDecoder.decode(new byte[]{3});
    public static final String TEXT = StringDecoder.decode(new byte[]{4});
    public static final String WEIGHT = StringDecoder.decode(new byte[]{5});
    public static final String RANK = StringDecoder.decode(new byte[]{6});

    private MapKeys2() {
    }
}
