/*
 * Feature switch for the item details screen; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details;

public final class ShoppingItemDetailsFeatures {

  public static boolean isEnabled() {
    return true;
  }
}
