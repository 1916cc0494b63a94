/*
 * Holds one string constant, produced by StringDecoder.decode at class initialization.
 */
package com.alvotia.core;

public final class VersionKeys {

	public static final String key = StringDecoder.decode(new byte[]{});
}
