package com.alvotia.core;

public final class KeyStrings {
    public static final String key1    = StringDecoder.decode(new byte[]{});
    public static final String key2    = StringDecoder.decode(new byte[]{});
    public static final String key3    = StringDecoder.decode(new byte[]{});
    public static final String key4    = StringDecoder.decode(new byte[]{});
    public static final String key5    = StringDecoder.decode(new byte[]{});
    public static final String key6    = StringDecoder.decode(new byte[]{});
    public static final String key7    = StringDecoder.decode(new byte[]{});
    public static final String key8    = StringDecoder.decode(new byte[]{});
    public static final String key9    = StringDecoder.decode(new byte[]{});
    public static final String key10   = StringDecoder.decode(new byte[]{});
    public static final String key11   = StringDecoder.decode(new byte[]{});
    public static final String key12   = StringDecoder.decode(new byte[]{});
    public static final String key13   = StringDecoder.decode(new byte[]{});
}
