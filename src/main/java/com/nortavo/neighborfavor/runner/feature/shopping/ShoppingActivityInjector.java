/*
 * Entry point that Hilt_ShoppingActivity casts the activity component to in order to inject.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

public interface ShoppingActivityInjector {
  void injectActivity(
      ShoppingActivity arg);
}
