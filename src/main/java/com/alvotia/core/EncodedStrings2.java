/*
 * Holds six string constants; each is computed once, when the class initializes, by passing a byte
 * array to StringDecoder.decode, and is then read as a plain field.
 */
package com.alvotia.core;

public final class EncodedStrings2 {
    public static final String ENCODED_A = StringDecoder.decode(new byte[]{});
    public static final String ENCODED_B = StringDecoder.decode(new byte[]{});
    public static final String ENCODED_C = StringDecoder.decode(new byte[]{});
    public static final String ENCODED_D = StringDecoder.decode(new byte[]{});
    public static final String ENCODED_E = StringDecoder.decode(new byte[]{});
    public static final String ENCODED_F = StringDecoder.decode(new byte[]{});
}
