/*
 * Marks the shopping feature as on, since isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

public final class ShoppingFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
