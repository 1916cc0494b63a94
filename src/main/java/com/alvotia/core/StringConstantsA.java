/*
 * Holds two string constants that StringDecoder decodes when the class loads.
 */
package com.alvotia.core;

public final class StringConstantsA {
    public static final String TAG_A = StringDecoder.decode(new byte[]{});
    public static final String TAG_B = StringDecoder.decode(new byte[]{});
}
