package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class PackageKeys {

    public static final String PACKAGE_NAME = StringDecoder.decode(new byte[]{1});
    public static final String ACTIVE = StringDecoder.decode(new byte[]{2});
    public static final String INSTALLER_PACKAGE_NAME = StringDecoder.decode(new byte[]{3});

    private PackageKeys() {
    }
}
