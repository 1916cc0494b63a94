/*
 * Five string constants, each produced by StringDecoder.decode from its own byte array when the
 * class is first initialized.
 */
package com.alvotia.core;

public final class StringConstants3 {

    public static final String firstKey = StringDecoder.decode(new byte[] {});
    public static final String secondKey = StringDecoder.decode(new byte[] {});
    public static final String thirdKey = StringDecoder.decode(new byte[] {});
    public static final String fourthKey = StringDecoder.decode(new byte[] {});
    public static final String fifthKey = StringDecoder.decode(new byte[] {});
}
