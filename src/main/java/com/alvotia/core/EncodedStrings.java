/*
 * Holds ten public string constants, each produced once at class initialization by passing a byte
 * array to StringDecoder.decode; other code reads them by field name.
 */
package com.alvotia.core;

public final class EncodedStrings {
  /**
   * Decoding runs in the static initializer, so an exception from StringDecoder.decode surfaces as
   * a class-initialization error on first access to any of these fields.
   */
  public static final String firstKey = StringDecoder.decode(new byte[]{});
  public static final String secondKey = StringDecoder.decode(new byte[]{});
  public static final String thirdKey = StringDecoder.decode(new byte[]{});
  public static final String fourthKey = StringDecoder.decode(new byte[]{});
  public static final String fifthKey = StringDecoder.decode(new byte[]{});
  public static final String sixthKey = StringDecoder.decode(new byte[]{});
  public static final String seventhKey = StringDecoder.decode(new byte[]{});
  public static final String eighthKey = StringDecoder.decode(new byte[]{});
  public static final String ninthKey = StringDecoder.decode(new byte[]{});
  public static final String tenthKey = StringDecoder.decode(new byte[]{});
}
