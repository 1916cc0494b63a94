package com.alvotia.core;

public final class SdkStringKeys {
    public static final String keyOne = StringDecoder.decode(new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{});
    public static final String keyFour = StringDecoder.decode(new byte[]{});
    public static final String keyFive = StringDecoder.decode(new byte[]{});
    public static final String keySix = StringDecoder.decode(new byte[]{});
    public static final String keySeven = StringDecoder.decode(new byte[]{});
    public static final String keyEight = StringDecoder.decode(new byte[]{});
}
