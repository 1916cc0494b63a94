/*
 * Groups a shop product with its shopping notes, a tips flag and an optional, reassignable
 * external order id.
 */
package app.shop

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingNotes

data class ShopProductDetails(
    val orderNotes : ShoppingNotes,
    var externalOrderId : String?,
    val shopProduct : ShopProduct,
    val hasShoppingTips: Boolean,
) {
    /**
     * Returns the same object held in shopProduct.
     */
    val shopProductRef : ShopProduct
        get() = shopProduct
}
