/*
 * Per-row flags for a receipt item's controls, title error, deletion, and whether its price means
 * the subtotal.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

data class ItemState(
    val minDisabled: Boolean,
    val maxDisabled: Boolean,
    val titleError: Boolean,
    val deleted: Boolean,
    val titleFocusable: Boolean,
    val priceFocusable: Boolean,
    val priceModeSubTotal: Boolean,
)
