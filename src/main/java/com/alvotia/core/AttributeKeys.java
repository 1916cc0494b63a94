package com.alvotia.core;

/**
 * Hidden key names. Each value stays opaque.
 */
public final class AttributeKeys {

    public static final String ATTR_A = StringDecoder.decode(new byte[]{1});
    public static final String ATTR_B = StringDecoder.decode(new byte[]{2});
    public static final String ATTR_C = StringDecoder.decode(new byte[]{3});
    public static final String ATTR_D = StringDecoder.decode(new byte[]{4});
    public static final String ATTR_E = StringDecoder.decode(new byte[]{5});

    private AttributeKeys() {
    }
}
