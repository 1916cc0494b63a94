/*
 * Snapshot of an adjustment: favor id, item rows, total text and confirm flag.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

data class AdjustmentState(
    val favorId: String?,
    val orderItemInfos: List<OrderItemInfo>,
    val totalPrice: String,
    val enableConfirm: Boolean,
)
