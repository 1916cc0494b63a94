package com.alvotia.core;

/**
 * Hidden installer package names. Each value stays opaque.
 */
public final class InstallerPackages {

    public static final String PRIMARY = StringDecoder.decode(new byte[]{1});
    public static final String SECONDARY = StringDecoder.decode(new byte[]{2});
    public static final String TERTIARY = StringDecoder.decode(new byte[]{3});
    public static final String QUATERNARY = StringDecoder.decode(new byte[]{4});

    private InstallerPackages() {
    }
}
