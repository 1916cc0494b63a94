/*
 * Holds a sub-tip's title, description and image URL, all required, with the URL taken from
 * image_url.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemSubTipDto(
    val title: String,
    val description: String,
    @Json(name = "image_url") val imageUrl: String
)
