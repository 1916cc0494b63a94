/*
 * Ordering methods mapped by Moshi from snake_case JSON strings. UNKNOWN has no @Json name and is
 * the default in FavorTypeDetails.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FavorPlaceOrderPreferredType {
    @Json(name = "call_ahead")
    CALL_AHEAD,
    @Json(name = "drive_thru")
    DRIVE_THRU,
    @Json(name = "in_store")
    IN_STORE,
    @Json(name = "online")
    ONLINE,
    UNKNOWN
}
