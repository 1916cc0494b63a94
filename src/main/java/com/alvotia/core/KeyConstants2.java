/*
 * Holds two public lookup key strings that StringDecoder produces at class initialisation.
 */
package com.alvotia.core;

public final class KeyConstants2 {

  public static final String lookupKeyPrimary = StringDecoder.decode(new byte[] {});
  public static final String lookupKeySecondary = StringDecoder.decode(new byte[] {});
}
