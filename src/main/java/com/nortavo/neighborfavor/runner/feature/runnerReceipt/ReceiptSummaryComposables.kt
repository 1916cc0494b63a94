package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.components.ReceiptSummaryHeader
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.AdjustmentState

/**
 * Held as lambda values rather than functions, so they can be passed directly wherever composable
 * content is expected, such as a lazy list item.
 */
object ReceiptSummaryComposables {
    // Header row of the receipt list.
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        ReceiptSummaryHeader()
    }

    // Receipt summary screen with sample data and no action handling.
    val previewContent: @Composable () -> Unit = {
        ReceiptSummaryScreen(
            state = AdjustmentState("favorId", sampleReceiptItems(), "", false),
            onAction = {}
        )
    }
}
