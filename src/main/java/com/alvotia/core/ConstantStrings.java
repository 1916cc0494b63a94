/*
 * Holds eleven string constants, each computed once at class initialization by
 * StringDecoder.decode from a byte array; as static fields set by a method call, they are read at
 * run time, not inlined into callers.
 */
package com.alvotia.core;

public final class ConstantStrings {

  public static final String STRING_1 = StringDecoder.decode(new byte[] {});
  public static final String STRING_2 = StringDecoder.decode(new byte[] {});
  public static final String STRING_3 = StringDecoder.decode(new byte[] {});
  public static final String STRING_4 = StringDecoder.decode(new byte[] {});
  public static final String STRING_5 = StringDecoder.decode(new byte[] {});
  public static final String STRING_6 = StringDecoder.decode(new byte[] {});
  public static final String STRING_7 = StringDecoder.decode(new byte[] {});
  public static final String STRING_8 = StringDecoder.decode(new byte[] {});
  public static final String STRING_9 = StringDecoder.decode(new byte[] {});
  public static final String STRING_10 = StringDecoder.decode(new byte[] {});
  public static final String STRING_11 = StringDecoder.decode(new byte[] {});
}
