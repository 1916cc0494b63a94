/*
 * Turns an order's products into shop items for display by sorting them in ascending shopping
 * sequence and then mapping each one through the injected item mapper, so the output list has one
 * item per product.
 */
package app.shop.state

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

class ShopItemsMapper(private val shopItemMapper: ShopItemMapper) {
  fun toShopItems(order: ShopOrder): List<ShopItem> {
    val shoppingItems =
      order.shopProducts.sortedWith(ItemOrderComparator()).map { shopItemMapper.map(it) }

    return shoppingItems
  }

  private class ItemOrderComparator : Comparator<ShopProduct> {
    override fun compare(a: ShopProduct, b: ShopProduct): Int {
      // Products with equal sequences keep their original relative order, since sortedWith is a
      // stable sort.
      return compareValues(a.shoppingSequence, b.shoppingSequence)
    }
  }
}
