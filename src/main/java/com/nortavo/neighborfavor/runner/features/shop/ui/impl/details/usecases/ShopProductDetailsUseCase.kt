/*
 * Narrows each order-details response from the repository to the details of one product in that
 * order. On success, the matching product is combined with the order's notes, external id and
 * whether it has any shopping tips. A success without that product becomes a failure, and other
 * responses are recast and forwarded.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases

import network.ApiResponse
import app.shop.ShopProductDetails
import app.shop2.ShopOrderRepository
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProductNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShopProductDetailsUseCase(private val shoppingRepository: ShopOrderRepository) {
    /**
     * Each emission of the repository's order flow yields exactly one mapped emission.
     */
    operator fun invoke(
        orderId: String,
        productId: String
    ): Flow<ApiResponse<ShopProductDetails>> =
        shoppingRepository.getOrderDetails(orderId)
            .map {
                when (it) {
                    is ApiResponse.Success -> {
                        // Ids are compared by exact string equality and the first match wins; an
                        // empty product list falls to the failure branch.
                        val shopProduct =
                            it.data.shopProducts.firstOrNull { product -> product.id == productId }

                        if (shopProduct != null) {
                            ApiResponse.Success(
                                ShopProductDetails(
                                    orderNotes = it.data.notes,
                                    externalOrderId = it.data.externalOrderId,
                                    shopProduct = shopProduct,
                                    hasShoppingTips = it.data.shoppingTips.isNotEmpty()
                                )
                            )
                        } else {
                            // A product missing from a successful response becomes a failure.
                            ApiResponse.Failure(
                                ShopProductNotFoundException()
                            )
                        }
                    }

                    else -> {
                        // Errors and other non-success responses pass through unchanged; they carry no data.
                        @Suppress("UNCHECKED_CAST")
                        (it as ApiResponse<ShopProductDetails>)
                    }
                }
            }
}
