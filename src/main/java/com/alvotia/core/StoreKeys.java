package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class StoreKeys {

    public static final String SESSION_ID = StringDecoder.decode(new byte[]{1});
    public static final String ADDRESS = StringDecoder.decode(new byte[]{2});
    public static final String USER_ID = StringDecoder.decode(new byte[]{3});
    public static final String USER_ADDRESS = StringDecoder.decode(new byte[]{4});

    private StoreKeys() {
    }
}
