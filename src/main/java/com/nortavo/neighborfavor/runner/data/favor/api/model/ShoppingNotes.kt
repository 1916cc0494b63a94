/*
 * Pairs an optional message with an optional icon URL read from the icon_url key.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingNotes(
    val message: String?,
    @Json(name = "icon_url") val iconUrl: String?
)
