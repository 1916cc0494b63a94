/*
 * A single shared instance, e, returns a fixed pattern string from b().
 */
package com.belritra.datacapture.core;

public final class z5_2 extends X_2 {

  public static final z5_2 e = new z5_2();
  private static final String f = "ele-l[0-9]{2}";
  
  private z5_2() {}
  
  @Override
  public final String b() {
    return f;
  }
}
