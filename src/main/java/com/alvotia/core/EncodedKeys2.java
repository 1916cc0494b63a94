/*
 * Holds three string constants, each decoded by StringDecoder.decode from a byte array once at
 * class initialization.
 */
package com.alvotia.core;

public final class EncodedKeys2 {

    public static final String ENCODED_1 = StringDecoder.decode(new byte[] { 
             
    });
    public static final String ENCODED_2 = StringDecoder.decode(new byte[] { });
    public static final String ENCODED_3 = StringDecoder.decode(new byte[] { });
}
