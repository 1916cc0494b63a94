/*
 * Holds three public string constants, each computed once by StringDecoder.decode when the class
 * initializes.
 */
package com.alvotia.core;

public final class BundleKeys {
    public static final String BUNDLE_KEY_PRIMARY = StringDecoder.decode(new byte[]{});

    public static final String BUNDLE_KEY_SECONDARY = StringDecoder.decode(new byte[]{});

    public static final String BUNDLE_KEY_TERTIARY = StringDecoder.decode(new byte[]{});

}
