/*
 * Implemented by the injection component; injectOnce casts the component to this interface and
 * calls inject.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details;

public interface ShoppingItemDetailsInjector {
  void inject(ShoppingItemDetailsFragment fragment);
}
