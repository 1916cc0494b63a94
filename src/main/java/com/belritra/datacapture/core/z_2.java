/*
 * Holds the only I_2 instance, a; the private constructor blocks any other.
 */
package com.belritra.datacapture.core;

public final class z_2 implements I_2 {
  public static final z_2 a = new z_2();
  
  private z_2() {}
}
