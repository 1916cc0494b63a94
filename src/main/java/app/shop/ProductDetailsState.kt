/*
 * Groups the detail states, an optional note and an optional similar-items block for one ShopItem.
 */
package app.shop

import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem

data class ProductDetailsState(
    val items : List<ItemDetailsState>,
    val itemNote : ItemNote?,
    val similarItems : SimilarItems?,
    val shopItem : ShopItem
)
