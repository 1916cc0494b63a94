/*
 * Holds seven public string constants, each produced by StringDecoder.decode from its own byte
 * array when the class is first initialized.
 */
package com.alvotia.core;

public final class ApiConstants {
    public static final String KEY_A = StringDecoder.decode(new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{});
    public static final String KEY_D = StringDecoder.decode(new byte[]{});
    public static final String KEY_E = StringDecoder.decode(new byte[]{});
    public static final String KEY_F = StringDecoder.decode(new byte[]{});
    public static final String KEY_G = StringDecoder.decode(new byte[]{});
}
