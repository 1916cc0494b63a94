/*
 * Closed set of receipt item warnings, so a `when` over them can be exhaustive; two carry no data,
 * and two carry an order item or a string pair.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

sealed interface ReceiptItemWarning {
    data object CheckItemPrice : ReceiptItemWarning
    data object TaxWarning : ReceiptItemWarning
    data class DeleteWarning(val orderItemInfo: OrderItemInfo) : ReceiptItemWarning
    data class ToolTip(val tooltip: Pair<String, String>) : ReceiptItemWarning
}
