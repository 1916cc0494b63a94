/*
 * Describes one shopped item in JSON, nesting its scanned_upcs as ScannedUPCDto objects. @Json
 * maps snake_case keys onto properties, such as shopper_pick_method onto pickMethod, and keys
 * without it use the property name; only properties typed with ? may be null.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppedItemDto(
    val id: String,
    @Json(name = "scanned_upcs")
    val scannedUpcs: List<ScannedUPCDto>,
    @Json(name = "original_item_id")
    val originalItemId: String?,
    val description: String,
    val size: String?,
    val category: String?,
    @Json(name = "average_weight")
    val averageWeight: String?,
    val ripeness: String?,
    val thickness: Float?,
    @Json(name = "require_id_check")
    val requireIdCheck: Boolean?,
    val unit: String,
    @Json(name = "shop_unit")
    val shopUnit: String,
    @Json(name = "shopper_pick_method")
    val pickMethod: String,
    @Json(name = "short_reason")
    val shortReason: String?
)
