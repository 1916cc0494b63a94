package com.alvotia.core;

public final class EncodedKey {

    public static final String VALUE = StringDecoder.decode(new byte[]{});

}
