package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class PayloadKeys {

    public static final String ATTACHMENTS = StringDecoder.decode(new byte[]{1});
    public static final String SOURCE = StringDecoder.decode(new byte[]{2});
    public static final String FLAG = StringDecoder.decode(new byte[]{3});

    private PayloadKeys() {
    }
}
