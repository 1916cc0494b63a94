/*
 * Flags a subtotal-mode item whose subtotal magnitude exceeds 99999 per unit of quantity.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

import com.nortavo.neighborfavor.runner.feature.runnerReceipt.parseLongOrZero
import kotlin.math.abs

/**
 * For example, quantity 2 allows at most 199998.
 */
fun OrderItemInfo.isSubTotalOverLimit(subTotal: String): Boolean {
    return if (quantity != null && itemState.priceModeSubTotal &&
        abs(subTotal.parseLongOrZero()) > quantity * 99999
    ) {
        true
    } else {
        false
    }
}
