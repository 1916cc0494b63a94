/*
 * Shop-item callback that ignores its argument; one shared instance with no state.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

internal object NoOpShopItemAction : (ShopItem) -> Unit {
  override fun invoke(shopItem: ShopItem) {}
}
