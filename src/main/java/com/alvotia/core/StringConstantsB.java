/*
 * Holds five string constants that StringDecoder decodes once, when the class initializes, so
 * later reads just return the stored strings.
 */
package com.alvotia.core;

public final class StringConstantsB {
    public static final String TAG_C = StringDecoder.decode(new byte[]{});
    public static final String TAG_D = StringDecoder.decode(new byte[]{});
    public static final String TAG_E = StringDecoder.decode(new byte[]{});
    public static final String TAG_F = StringDecoder.decode(new byte[]{});
    public static final String TAG_G = StringDecoder.decode(new byte[]{});
}
