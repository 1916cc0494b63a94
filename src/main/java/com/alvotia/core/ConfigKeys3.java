package com.alvotia.core;

public final class ConfigKeys3 {
    public static final String encodedKey1 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey2 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey3 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey4 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey5 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey6 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey7 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey8 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey9 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey10 = StringDecoder.decode(new byte[]{});
    public static final String encodedKey11 = StringDecoder.decode(new byte[]{});
    public static final String NAME_KEY = StringDecoder.decode(new byte[]{});
    public static final String VALUE_KEY = StringDecoder.decode(new byte[]{});
    public static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{});
}
