/*
 * Three string constants, each produced by StringDecoder.decode when the class is first
 * initialized.
 */
package com.alvotia.core;

public final class KeyConstants {

    public static final String firstKey = StringDecoder.decode(new byte[] {});
    public static final String secondKey = StringDecoder.decode(new byte[] {});
    public static final String thirdKey = StringDecoder.decode(new byte[] {});
}
