/*
 * Holds two public string constants, each produced by StringDecoder when the class loads.
 */
package com.alvotia.core;

public final class ConfigKeys6 {

    public static final String firstKey = StringDecoder.decode(new byte[]{});
    public static final String secondKey = StringDecoder.decode(new byte[]{});
}
