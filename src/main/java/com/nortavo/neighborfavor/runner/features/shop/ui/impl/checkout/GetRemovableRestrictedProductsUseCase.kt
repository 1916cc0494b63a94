package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.shop2.ShopOrderRepository
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus

/**
 * Returns a list of all products shopped that still need to be removed. Required for i.e.: age
 * verification.
 */
class GetRemovableRestrictedProductsUseCase(
  private val shoppingRepository: ShopOrderRepository,
) {

  /**
   * Returns an empty list when the order or its products are missing. SHORT items never count. An
   * ID-check product with scannedWeight 0 counts only when one of its substitutions requires an ID
   * check.
   */
  suspend operator fun invoke(orderId: String): List<ShopProduct> =
    shoppingRepository.getShopOrder(orderId)?.shopProducts?.filter {
      // not shorted
      it.status != ShoppingStatus.SHORT &&
        /* ... product requiring age verification */
        (((it.requiresIdCheck && it.scannedWeight > 0f) ||
          /* ... or any substitute requiring age verification */
          it.substitutions.any { it.requiresIdCheck })
          )
    }.orEmpty()
}
