package com.alvotia.core;

public final class StorageKeys {
    public static final String KEY_ONE = CryptoUtils.decode(new byte[] {});

    public static final String KEY_TWO = CryptoUtils.decode(new byte[] {});

    public static final String KEY_THREE = CryptoUtils.decode(new byte[] {});

    public static final String KEY_FOUR = CryptoUtils.decode(new byte[] {});
}
