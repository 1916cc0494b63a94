/*
 * Holds one incentive as received, with snake_case JSON keys mapped through @Json and the optional
 * text and list fields left nullable.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four parameters with default values are the ones tracked by the adapter's mask bits.
 */
@JsonClass(generateAdapter = true)
data class IncentiveDto(
    val id: Int,
    @Json(name = "details_title")
    val detailsTitle: String,
    val name: String,
    val subtitle: String? = null,
    val description: String? = null,
    @Json(name = "event_progress")
    val eventProgress: List<EventProgressDto>? = null,
    @Json(name = "event_progress_label")
    val eventProgressLabel: String,
    @Json(name = "show_event_progress")
    val showEventProgress: Boolean,
    val status: String,
    @Json(name = "status_image_url")
    val imageUrl: String? = null,
    val extra: List<PromoExtraDto>?,
)
