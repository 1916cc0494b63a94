/*
 * Holds a status type, a name and an icon URL, and all three are required when parsed from JSON.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemStatus(
    val id: OrderItemStatusType,
    val name: String,
    @Json(name = "icon_url") val iconUrl: String
)
