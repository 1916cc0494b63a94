/*
 * Builds the composable lambdas for a lazy receipt list: a header row, and a preview that renders
 * ReceiptSummaryScreenContent. The preview wraps the sample list from sampleReceiptItems in an
 * AdjustmentState and ignores every adjustment event.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.components.ReceiptSummaryHeader
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.AdjustmentState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo

/**
 * Each lambda is held in a val of an object, so it is created once and the same instance is
 * reused.
 */
object ReceiptSummaryComposables {
    // Header row of the receipt list.
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        ReceiptSummaryHeader()
    }

    // Receipt summary screen with sample data and no action handling.
    val previewContent: @Composable () -> Unit = {
        ReceiptSummaryScreenContent(
            adjustmentState = AdjustmentState("favorId", sampleReceiptItems(), "", false),
            onAdjustmentEvent = {}
        )
    }
}

/**
 * Two edited items and one discount, for the preview of the receipt summary.
 */
internal fun sampleReceiptItems(): List<OrderItemInfo> {
    // All three items share this one ItemState instance, so they get identical flags.
    val state = ItemState(
        minDisabled = false,
        maxDisabled = false,
        titleError = false,
        deleted = false,
        titleFocusable = true,
        priceFocusable = true,
        priceModeSubTotal = false,
    )
    // Each priceSubTotal equals price times quantity (250×1=250, 100×2=200, −50×1=−50, summing to
    // 400). The discount is a negative price, and quantity equals originalQuantity in every row.
    return listOf(
        OrderItemInfo(id = "1", title = "Item 1", quantity = 1, originalQuantity = 1, price = 250, priceSubTotal = 250, itemType = ItemType.EDIT_ITEM, itemState = state),
        OrderItemInfo(id = "2", title = "Item 2", quantity = 2, originalQuantity = 2, price = 100, priceSubTotal = 200, itemType = ItemType.EDIT_ITEM, itemState = state),
        OrderItemInfo(id = "3", title = "Discount", quantity = 1, originalQuantity = 1, price = -50, priceSubTotal = -50, itemType = ItemType.EDIT_DISCOUNT, itemState = state),
    )
}
