/*
 * True only for a Data state whose unshopped list contains no ShopItem entries.
 */
package app.shop.state

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

val ShopScreenState.hasNoUnshoppedShopItems: Boolean
  get() = this is ShopScreenState.Data && unShoppedItems.count{it is ShopItem} == 0
