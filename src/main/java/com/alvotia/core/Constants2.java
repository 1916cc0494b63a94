package com.alvotia.core;

public final class Constants2 {
    public static final String keyFirst;
    public static final String keySecond;
    public static final String keyThird;
    public static final String keyFourth;
    public static final String keyFifth;
    public static final String keySixth;
    public static final String keySeventh;
    public static final String keyEighth;
    public static final String keyNinth;
    public static final String keyTenth;
    public static final String keyEleventh;
    public static final String keyTwelfth;
    public static final String typeName;
    public static final String keyFourteenth;
    public static final String keyFifteenth;
    public static final String keySixteenth;
    public static final String keySeventeenth;
    public static final String keyEighteenth;
    public static final String keyNineteenth;
    public static final String keyTwentieth;

    public static final String BUILD_INFO_TYPE = StringDecoder.decode(new byte[]{});
    public static final String DEVICE_INFO_TYPE = StringDecoder.decode(new byte[]{});
    public static final String configPayloadKey = StringDecoder.decode(new byte[]{});
    public static final String requestPayloadType = StringDecoder.decode(new byte[]{});
    public static final String keyDeviceStateEvent = StringDecoder.decode(new byte[]{});
    public static final String CONTEXT_EVENT_TYPE = StringDecoder.decode(new byte[]{});

    static {
        keyFirst = StringDecoder.decode(new byte[]{});
        keySecond = StringDecoder.decode(new byte[]{});
        keyThird = StringDecoder.decode(new byte[]{});
        keyFourth = StringDecoder.decode(new byte[]{});
        keyFifth = StringDecoder.decode(new byte[]{});
        keySixth = StringDecoder.decode(new byte[]{});
        keySeventh = StringDecoder.decode(new byte[]{});
        keyEighth = StringDecoder.decode(new byte[]{});
        keyNinth = StringDecoder.decode(new byte[]{});
        keyTenth = StringDecoder.decode(new byte[]{});
        keyEleventh = StringDecoder.decode(new byte[]{});
        keyTwelfth = StringDecoder.decode(new byte[]{});
        typeName = StringDecoder.decode(new byte[]{});
        keyFourteenth = StringDecoder.decode(new byte[]{});
        keyFifteenth = StringDecoder.decode(new byte[]{});
        keySixteenth = StringDecoder.decode(new byte[]{});
        keySeventeenth = StringDecoder.decode(new byte[]{});
        keyEighteenth = StringDecoder.decode(new byte[]{});
        keyNineteenth = StringDecoder.decode(new byte[]{});
        keyTwentieth = StringDecoder.decode(new byte[]{});
    }
}
