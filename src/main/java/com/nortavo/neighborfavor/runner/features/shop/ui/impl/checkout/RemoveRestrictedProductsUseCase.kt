package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShortReason
import com.nortavo.neighborfavor.runner.features.shop.data.api.totalIncrement
import app.shop2.ProductUpdate
import app.shop2.ShopOrderRepository

class RemoveRestrictedProductsUseCase(
    private val shoppingRepository: ShopOrderRepository,
    private val getRemovableRestrictedProductsUseCase: GetRemovableRestrictedProductsUseCase
) {
    suspend operator fun invoke(orderId: String) {
        getRemovableRestrictedProductsUseCase(orderId).map {
            if (it.status == ShoppingStatus.SUBSTITUTED) {
                val validScannedItems =
                    if (it.requiresIdCheck && it.scannedWeight > 0f) emptyList() else it.scannedItems
                val validSubstitutions = it.substitutions.filter { s ->
                    !(s.requiresIdCheck && s.totalIncrement > 0f)
                }

                // Determine shopping status according to the valid scanned items and substitutions.
                // If there is any valid substitution, status should be SUBSTITUTED.
                // If there were only invalid substitution but with no valid scanned, status should be SHORT.
                // If the valid scanned items cover the quantity, status should be SHOPPED, otherwise INCOMPLETE.

                val (shoppingStatus, shortReason) = when {
                    // Order matters: any kept substitution wins, even when no scanned items
                    // remain.
                    validSubstitutions.isNotEmpty() -> ShoppingStatus.SUBSTITUTED to null
                    validScannedItems.totalIncrement() == 0f -> ShoppingStatus.SHORT to ShortReason.RESTRICTED_ITEM
                    // Quantity 3 with a kept increment total of 2 gives INCOMPLETE, and 3 gives
                    // SHOPPED.
                    validScannedItems.totalIncrement() >= it.quantity -> ShoppingStatus.SHOPPED to null
                    else -> ShoppingStatus.INCOMPLETE to null
                }

                ProductUpdate(
                    productId = it.id,
                    status = shoppingStatus,
                    shortReason = shortReason?.toString(),
                    scannedItems = validScannedItems,
                    substitutions = validSubstitutions
                )
            } else {
                // Any product not substituted is marked SHORT, with all scans and substitutions
                // cleared.
                ProductUpdate(
                    productId = it.id,
                    status = ShoppingStatus.SHORT,
                    shortReason = ShortReason.RESTRICTED_ITEM.toString(),
                    scannedItems = emptyList(),
                    substitutions = emptyList()
                )
            }
        }.associateBy {
            // A repeated product id keeps only the last update. An empty product list still calls
            // updateProducts with an empty map.
            it.productId
        }.run {
            shoppingRepository.updateProducts(orderId, this)
        }
    }
}
