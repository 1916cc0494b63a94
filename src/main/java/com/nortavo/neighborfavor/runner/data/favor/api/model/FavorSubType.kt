/*
 * Kinds of favor, decoded by Moshi from snake_case strings such as pickup_and_deliver, and
 * required by FavorTypeDetails. UNKNOWN has no @Json name, so only the literal UNKNOWN maps to it.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FavorSubType {
    @Json(name = "place_and_pay")
    PLACE_AND_PAY,
    @Json(name = "shop_and_deliver_heb")
    SHOP_AND_DELIVER_HEB,
    @Json(name = "shop_and_deliver")
    SHOP_AND_DELIVER,
    @Json(name = "pickup_and_deliver")
    PICKUP_AND_DELIVER,
    @Json(name = "pickup_and_deliver_batch")
    PICKUP_AND_DELIVER_BATCH,
    @Json(name = "custom")
    CUSTOM,
    UNKNOWN
}
