/*
 * Shared no-op zero-argument callback; invoking it does nothing and keeps no state.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

internal object EmptyAction : () -> Unit {
  override fun invoke() {}
}
