/*
 * Compose-stable holder pairing a title with its ordered list of trip orders.
 */
package com.nortavo.neighborfavor.runner.feature.favor.models

import androidx.compose.runtime.Stable

@Stable
data class TripSummaryContent(
    val title: String,
    val tripOrderInfoList: List<TripOrderInfo>,
)
