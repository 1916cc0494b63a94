/*
 * Moshi-decoded description of a favor's kind. favor_subtype and is_contactless_delivery are
 * required. The order preference and product line default to UNKNOWN when absent, but an explicit
 * JSON null leaves them null.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavorTypeDetails(
    @Json(name = "favor_subtype")
    val favorSubType: FavorSubType,
    @Json(name = "place_order_preferred_type")
    val placeOrderPreferredType: FavorPlaceOrderPreferredType? = FavorPlaceOrderPreferredType.UNKNOWN,
    @Json(name = "is_contactless_delivery")
    val isContactless: Boolean,
    @Json(name = "product_line")
    val productLine: ProductLine? = ProductLine.UNKNOWN
)
