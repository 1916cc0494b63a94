/*
 * Derives a ShopOrderStatus from a ShopOrder and records the latest result, paired with the order
 * ID, in a private field. A null order returns the second element of getDefault() and leaves the
 * recorded pair unchanged.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import app.shop2.ShopOrderStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrderStage
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus

class ShopOrderStatusProvider {

  private var shopOrderStatus: Pair<String, ShopOrderStatus?> = getDefault()

  fun updateStatus(shopOrder: ShopOrder?): ShopOrderStatus? {
    if (shopOrder != null) {
      val status = ShopOrderStatus(
        isAllItemsHandled = allItemsShopped(shopOrder),
        isShopStageStarted = isStarted(shopOrder),
        isShopStageCompleted = isCompleted(shopOrder)
      )
      shopOrderStatus = shopOrder.orderId to status
      return status
    }
    return getDefault().second
  }

  private fun isCompleted(shopOrder: ShopOrder): Boolean {
    return shopOrder.stage == ShopOrderStage.COMPLETED
  }

  private fun allItemsShopped(shopOrder: ShopOrder): Boolean {
    // Handled means no product is NOT_SHOPPED, so SHORT, INCOMPLETE and SUBSTITUTED items count,
    // and an order with no products is handled.
    return !shopOrder.shopProducts.any { product -> product.status == ShoppingStatus.NOT_SHOPPED }
  }

  private fun isStarted(shopOrder: ShopOrder): Boolean {
    // Any stage other than NOT_STARTED counts, including COMPLETED.
    return shopOrder.stage != ShopOrderStage.NOT_STARTED
  }
}
