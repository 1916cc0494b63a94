/*
 * Stateless shopping-action handler that discards every action it receives, as a single shared
 * object instance.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel

internal object NoOpShoppingAction : (ShoppingListViewModel.ShoppingAction) -> Unit {
  override fun invoke(shoppingAction: ShoppingListViewModel.ShoppingAction) {}
}
