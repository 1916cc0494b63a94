/*
 * Holds a single integer layout resource identifier as a compile-time constant.
 */
package app.passport;

public final class ResourceIds {
  public static final int layoutId = 2131427400;
}
