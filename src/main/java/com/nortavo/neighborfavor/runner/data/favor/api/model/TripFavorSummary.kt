/*
 * Summary of one favor within a trip, read by Moshi through TripFavorSummaryJsonAdapter. JSON
 * title maps to merchantName and customer_display_name maps to customerName. removedReason is
 * NOT_REMOVED when the key is absent.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class TripFavorSummary(
    val id: String,
    @Json(name = "trip_id")
    val tripId: String,
    @Json(name = "trip_ordinal")
    val tripOrdinal: Int?,
    @Json(name = "title")
    val merchantName: String,
    @Json(name = "customer_display_name")
    val customerName: String,
    @Json(name = "item_count")
    val itemCount: Int,
    @Json(name = "removed")
    val removed: Boolean,
    @Json(name = "removed_reason")
    val removedReason: RemovedReasonType = RemovedReasonType.NOT_REMOVED,
    val stage: Float,
)
