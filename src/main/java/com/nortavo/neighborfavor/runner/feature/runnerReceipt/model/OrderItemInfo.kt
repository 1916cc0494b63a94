/*
 * One editable receipt row: identifiers, quantities, unit price and subtotal, its operation type
 * and UI flags.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

data class OrderItemInfo(
    val id: String? = null,
    var title: String = "",
    val menuItemId: String? = null,
    val quantity: Int? = 0,
    val originalQuantity: Int? = 0,
    val price: Long = 0,
    val priceSubTotal: Long = 0,
    val itemType: ItemType,
    val itemState: ItemState,
)
