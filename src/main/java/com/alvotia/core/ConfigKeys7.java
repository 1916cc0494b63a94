/*
 * Holds nine public string constants, each produced by StringDecoder.decode during class
 * initialization, so later reads return the already computed value without decoding again.
 */
package com.alvotia.core;

/**
 * Every field is static final, so each decode call runs once per class load rather than on every
 * access.
 */
public final class ConfigKeys7 {
    public static final String CONFIG_KEY_PRIMARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_SECONDARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_TERTIARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_QUATERNARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_QUINARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_SENARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_SEPTENARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_OCTONARY = StringDecoder.decode(new byte[]{});

    public static final String CONFIG_KEY_NONARY = StringDecoder.decode(new byte[]{});

}
