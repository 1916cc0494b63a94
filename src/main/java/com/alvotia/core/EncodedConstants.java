/*
 * Holds six string constants, each computed once when the class is initialized by passing a byte
 * array to StringDecoder.decode, so callers read the decoded text.
 */
package com.alvotia.core;

public final class EncodedConstants {

    public static final String ENCODED_1 = StringDecoder.decode(new byte[] {  });
    public static final String ENCODED_2 = StringDecoder.decode(new byte[] {  });
    public static final String ENCODED_3 = StringDecoder.decode(new byte[] {
            
    });
    public static final String ENCODED_4 = StringDecoder.decode(new byte[] { });
    public static final String ENCODED_5 = StringDecoder.decode(new byte[] {
            
    });
    public static final String ENCODED_6 = StringDecoder.decode(new byte[] {
           
    });
}
