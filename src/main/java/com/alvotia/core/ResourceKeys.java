package com.alvotia.core;

public final class ResourceKeys {
    public static final String keyPart1 = StringDecoder.decode(new byte[]{});
    public static final String keyPart2 = StringDecoder.decode(new byte[]{});
    public static final String keyPart3 = StringDecoder.decode(new byte[]{});
    public static final String keyPart4 = StringDecoder.decode(new byte[]{});
    public static final String keyPart5 = StringDecoder.decode(new byte[]{});
    public static final String keyPart6 = StringDecoder.decode(new byte[]{});
    public static final String keyPart7 = StringDecoder.decode(new byte[]{});
    public static final String keyPart8 = StringDecoder.decode(new byte[]{});
    public static final String keyPart9 = StringDecoder.decode(new byte[]{});
    public static final String keyPart10 = StringDecoder.decode(new byte[]{});
    public static final String keyPart11 = StringDecoder.decode(new byte[]{});
    public static final String keyPart12 = StringDecoder.decode(new byte[]{});
}
