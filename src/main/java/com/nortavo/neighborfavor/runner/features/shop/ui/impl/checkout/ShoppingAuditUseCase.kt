package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.chat.ChatDetails
import app.shop2.ShopOrderRepository
import checkout.mapping.CheckoutStateMapper
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The audit screen state of one order: each order-details response mapped with the chat details
 * and contact options the caller passes.
 */
class ShoppingAuditUseCase(
    private val shoppingRepository: ShopOrderRepository,
    private val checkoutStateMapper: CheckoutStateMapper,
) {
    operator fun invoke(
        orderId: String,
        chatDetails: ChatDetails,
        contactOptions: List<ContactOption>,
    ): Flow<ShoppingAuditState> =
        shoppingRepository.getOrderDetails(orderId).map { response ->
            checkoutStateMapper.toCheckoutState(response, chatDetails, contactOptions)
        }
}
