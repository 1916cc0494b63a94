/*
 * Holds a tip with five required strings, its id read from tip_id, and an optional list of nested
 * sub-tips.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemTipDto(
    @Json(name = "tip_id") val id: String,
    val category: String,
    val title: String,
    val description: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "sub_tips") val subTips: List<ItemSubTipDto>?
)
