/*
 * Models one order's detail decoded from JSON: orderId, items and shoppedItems are required, the
 * rest may be null or missing, and shoppingTips reads the key tips.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi loads ShopOrderDetailResponseJsonAdapter for this class by its name.
 */
@JsonClass(generateAdapter = true)
data class ShopOrderDetailResponse(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "external_order_id") val externalOrderId: String?,
    val items: List<ShopOrderItemDTO>,
    @Json(name = "shopped_items") val shoppedItems: List<ShoppedItemDto>,
    val notes: String?,
    @Json(name = "substitution_preference") val substitutionPreference: SubstitutionPreferenceDTO?,
    @Json(name = "checkout_lanes") val checkoutLanes: String?,
    @Json(name = "tips") val shoppingTips: List<ItemTipDto>?,
)
