package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

/**
 * One shop-and-deliver order: its products in response order, the order notes, the substitution
 * preference and the shopping stage reached on this device.
 */
@Serializable
data class ShopOrder(
    val orderId: String,
    val externalOrderId: String?,
    val shopProducts: List<ShopProduct>,
    val checkoutLanes: String?,
    val notes: ShoppingNotes,
    val contactType: ContactType,
    val shoppingTips: List<ItemTip> = emptyList(),
    val stage: ShopOrderStage = ShopOrderStage.NOT_STARTED,
)
