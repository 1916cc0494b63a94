/*
 * Implemented by the injection component; injectOnce in the base fragment calls inject through it.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list;

public interface ShoppingListInjector {
  void inject(ShoppingListFragment fragment);
}
