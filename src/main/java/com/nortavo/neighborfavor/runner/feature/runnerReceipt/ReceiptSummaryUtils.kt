/*
 * Parses a string as a Long, falling back to 0 when the text isn't a valid number.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

private const val TAG = "ReceiptSummaryViewModel"

fun String.parseLongOrZero() =
    try {
        this.toLong()
    } catch (e: NumberFormatException) {
        0L
    }
