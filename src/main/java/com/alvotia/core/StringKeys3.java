package com.alvotia.core;

public final class StringKeys3 {

    public static final String key1;

    public static final String key2;

    public static final String key3;

    public static final String key4;

    public static final String key5;

    public static final String key6;

    public static final String key7;

    public static final String key8;

    public static final String key9;

    public static final String key10;

    public static final String key11;

    public static final String key12;

    public static final String key13;

    public static final String key14;

    public static final String key15;

    public static final String key16;

    public static final String key17;

    public static final String key18;

    public static final String key19;

    static {
        key1 = StringDecoder.decode(new byte[]{});
        key2 = StringDecoder.decode(new byte[]{});
        key3 = StringDecoder.decode(new byte[]{});
        key4 = StringDecoder.decode(new byte[]{});
        key5 = StringDecoder.decode(new byte[]{});
        key6 = StringDecoder.decode(new byte[]{});
        key7 = StringDecoder.decode(new byte[]{});
        key8 = StringDecoder.decode(new byte[]{});
        key9 = StringDecoder.decode(new byte[]{});
        key10 = StringDecoder.decode(new byte[]{});
        key11 = StringDecoder.decode(new byte[]{});
        key12 = StringDecoder.decode(new byte[]{});
        key13 = StringDecoder.decode(new byte[]{});
        key14 = StringDecoder.decode(new byte[]{});
        key15 = StringDecoder.decode(new byte[]{});
        key16 = StringDecoder.decode(new byte[]{});
        key17 = StringDecoder.decode(new byte[]{});
        key18 = StringDecoder.decode(new byte[]{});
        key19 = StringDecoder.decode(new byte[]{});
    }
}
