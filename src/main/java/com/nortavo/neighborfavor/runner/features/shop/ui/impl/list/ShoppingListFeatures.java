/*
 * Feature switch for the shopping list screen; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list;

public final class ShoppingListFeatures {

  public static boolean isEnabled() {
    return true;
  }
}
