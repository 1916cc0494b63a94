package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class SignalKeys {

    public static final String keyFirst = StringDecoder.decode(new byte[]{34});
    public static final String keySecond = StringDecoder.decode(new byte[]{35});

    private SignalKeys() {
    }
}
