/*
 * Describes where an item sits in a shop; every field is nullable, and two properties read
 * snake_case JSON keys.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopLocationDTO(
    @Json(name = "additional_info") val additionalInfo: String?,
    val aisle: String?,
    val side: String?,
    val section: String?,
    val shelf: String?,
    @Json(name = "map_url") val mapUrl: String?,
)
