/*
 * Enum that Moshi maps from lowercase JSON strings; UNKNOWN has no @Json name, so it matches only
 * the literal UNKNOWN.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductLine {
    @Json(name = "core") CORE,
    @Json(name = "heb_home_delivery") HEB_HOME_DELIVERY,
    @Json(name = "last_mile") LAST_MILE,
    @Json(name = "heb_shop_and_deliver") HEB_SHOP_AND_DELIVER,
    UNKNOWN
}
