package com.alvotia.core;

public final class ConstantKeys {
    public static final String keyPrimary = StringDecoder.decodeString(new byte[]{});
    public static final String keySecondary = StringDecoder.decodeString(new byte[]{});
    public static final String keyTertiary = StringDecoder.decodeString(new byte[]{});
    public static final String keyQuaternary = StringDecoder.decodeString(new byte[]{});
    public static final String keyQuinary = StringDecoder.decodeString(new byte[]{});
    public static final String keySenary = StringDecoder.decodeString(new byte[]{});
}
