/*
 * Maps progress JSON: filled_bar_percent becomes percentComplete, fg_color becomes fillColor and
 * image_url becomes imageUrl. Description and image URL may be null.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventProgressDto(
    @Json(name = "filled_bar_percent")
    val percentComplete: Double,
    @Json(name = "fg_color")
    val fillColor: String,
    val title: String,
    val description: String?,
    @Json(name = "image_url")
    val imageUrl: String?
)
