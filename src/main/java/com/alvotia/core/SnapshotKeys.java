package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class SnapshotKeys {

    public static final String timestampKey = StringDecoder.decode(new byte[]{1});
    public static final String enabledKey = StringDecoder.decode(new byte[]{2});
    public static final String itemsKey = StringDecoder.decode(new byte[]{3});

    private SnapshotKeys() {
    }
}
