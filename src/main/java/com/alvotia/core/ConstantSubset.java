/*
 * Holds four public string constants, each produced by StringDecoder.decode once when the class is
 * initialized and then shared by all readers.
 */
package com.alvotia.core;

public final class ConstantSubset {
    public static final String primaryKey = StringDecoder.decode(new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{});
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{});
    public static final String quaternaryKey = StringDecoder.decode(new byte[]{});
}
