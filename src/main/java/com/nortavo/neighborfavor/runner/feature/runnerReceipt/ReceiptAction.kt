/*
 * Defines the closed set of user actions sent from the receipt screen. Because the interface is
 * sealed, a `when` over ReceiptAction can cover every case without an else branch.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo

sealed interface ReceiptAction {
    /**
     * Title, price and subtotal arrive as raw strings, and nothing here parses or validates them.
     */
    data class OnTitleChanged(val orderItem: OrderItemInfo, val title: String): ReceiptAction
    data class OnPriceChanged(val orderItem: OrderItemInfo, val price: String): ReceiptAction
    data class OnPriceSubTotalChanged(val orderItem: OrderItemInfo, val subTotal: String): ReceiptAction
    data class OnQuantityIncrease(val orderItem: OrderItemInfo): ReceiptAction
    data class OnQuantityDecrease(val orderItem: OrderItemInfo): ReceiptAction
    /**
     * Carries no item, so it does not identify which row failed.
     */
    data object OnPriceSubTotalError: ReceiptAction
    data class OnTogglePriceModePressed(val orderItem: OrderItemInfo): ReceiptAction
    data object OnAddItem: ReceiptAction
    data object OnAddDiscount: ReceiptAction
    data object OnAddFee: ReceiptAction

    data object OnConfirmPressed: ReceiptAction
    /**
     * Deletion has two actions, a request and a confirmation, and each carries the targeted item.
     */
    data class OnDeleteItem(val orderItem: OrderItemInfo): ReceiptAction
    data class OnDeleteItemConfirmed(val orderItem: OrderItemInfo): ReceiptAction
}
