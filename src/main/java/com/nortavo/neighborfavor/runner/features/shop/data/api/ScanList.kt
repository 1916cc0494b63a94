/*
 * Builds lists of scan records by appending one at a time, and sums the pick counts they hold.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

/**
 * Returns a new list, leaving the receiver unchanged.
 */
fun List<ScanDetails>.addScan(identifier: String, isManualEntry: Boolean, incrementAmount: Float, pickUnit: QuantityUnit): List<ScanDetails> = this + ScanDetails(identifier, incrementAmount, ScanDetails.sourceOf(isManualEntry), pickUnit)

fun List<ScanDetails>.totalIncrement(): Float {
    // An empty list yields 0.
    var total = 0f
    for (details in this) {
        total += details.pickCount
    }
    return total
}
