/*
 * A single shared instance, d, returns a fixed pattern string from b() and true from e().
 */
package com.belritra.datacapture.core;

public final class z6_2 extends P7 {

  public static final z6_2 d = new z6_2();
  private static final String e = "sm-j737.+";
  private static final boolean f = true;
  
  private z6_2() {}
  
  @Override
  public final String b() {
    return e;
  }

  @Override
  public final boolean e() {
    return f;
  }
}
