/*
 * Holds sixteen public string constants, each produced by StringDecoder.decode once when the class
 * is initialized. The first four share names with ConstantSubset's fields, but they are separate
 * fields that are decoded separately.
 */
package com.alvotia.core;

public final class ConstantTable {
    /**
     * Static final initializers run in declaration order during class initialization, so every
     * constant is ready before any other code can read it.
     */
    public static final String primaryKey = StringDecoder.decode(new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{});
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{});
    public static final String quaternaryKey = StringDecoder.decode(new byte[]{});
    public static final String saltKey = StringDecoder.decode(new byte[]{});
    public static final String auxKey = StringDecoder.decode(new byte[]{});
    public static final String nonceKey = StringDecoder.decode(new byte[]{});
    public static final String seedKey = StringDecoder.decode(new byte[]{});
    public static final String headerKey = StringDecoder.decode(new byte[]{});
    public static final String footerKey = StringDecoder.decode(new byte[]{});
    public static final String prefixKey = StringDecoder.decode(new byte[]{});
    public static final String suffixKey = StringDecoder.decode(new byte[]{});
    public static final String separatorKey = StringDecoder.decode(new byte[]{});
    /**
     * Like every other field here, this value comes only from the decoder call and never changes
     * after initialization.
     */
    public static final String deviceIdKey = StringDecoder.decode(new byte[]{});
    public static final String userKey = StringDecoder.decode(new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{});
}
