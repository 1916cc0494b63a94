/*
 * Converts the restricted products that may be removed into list items, one per product and in
 * input order. It packages them with the chat details and an overflow menu into a
 * ShoppingAuditRestrictedItemsState.
 */
package checkout.mapping

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsState
import app.chat.ChatDetails

/** Maps removable restricted products and runner context to [ShoppingAuditRestrictedItemsState]. */
class RemovableItemsMapper(
  private val shopItemMapper: ShopItemMapper,
) {

  fun toItemsState(
    removableRestrictedProducts: List<ShopProduct>,
    chatDetails: ChatDetails,
    contactOptions: List<ContactOption>,
    externalOrderId: String?,
  ): ShoppingAuditRestrictedItemsState {
    // An empty product list yields an empty itemsToRemove, not an error.
    val shopItems = removableRestrictedProducts.map { shopProduct ->
      shopItemMapper.map(shopProduct)
    }
    // Built with isAuditComplete false, like the other checkout mappers; externalOrderId may be
    // null and is passed through as given.
    val overflowMenuItems = ShopMenuItems.buildShopMenuItems(
      isAuditComplete = false,
      contactOptions = contactOptions,
      externalOrderId = externalOrderId,
    )

    return ShoppingAuditRestrictedItemsState(
      itemsToRemove = shopItems,
      chatDetails = chatDetails,
      menuItems = overflowMenuItems,
    )
  }
}
