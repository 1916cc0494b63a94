package com.nortavo.neighborfavor.runner.feature.favor.models

import androidx.compose.runtime.Stable
import app.text.UiText

/**
 * One order of a trip as the trip summary lists it: its place in the trip, the customer, the item
 * count text and its status; isSelected marks the order that is open.
 */
@Stable
data class TripOrderInfo(
    val id: String,
    val tripOrdinal: Int?,
    val customerName: String,
    val itemCountText: UiText,
    val status: TripStatus,
    val isFinished: Boolean,
    val isSelected: Boolean,
)
