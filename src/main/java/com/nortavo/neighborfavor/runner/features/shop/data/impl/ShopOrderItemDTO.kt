/*
 * Declares the Moshi-mapped shape of one shop order item: snake_case JSON keys map to camelCase
 * properties through @Json, and non-null properties must be present and non-null when parsed.
 * Optional fields are nullable, while the two list fields are required but may be empty.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses a dedicated adapter class for this type instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class ShopOrderItemDTO(
    val id: String,
    @Json(name = "substitution_preference")
    val substitutionPreference: SubstitutionPreferenceDTO?,
    @Json(name = "shopping_sequence")
    val shoppingSequence: Int,
    @Json(name = "image_url")
    val imageUrl: String?,
    val quantity: Float,
    val unit: String,
    val location: ShopLocationDTO?,
    val description: String,
    val size: String?,
    @Json(name = "average_weight")
    val averageWeight: String?,
    @Json(name = "in_stock")
    val inStock: Boolean,
    val category: String?,
    val upcs: List<String>,
    val spec: SpecDTO?,
    @Json(name = "require_id_check")
    val requireIdCheck: Boolean,
    val notes: String?,
    @Json(name = "shop_unit")
    val shopUnit: String,
    @Json(name = "shopper_pick_method")
    val pickMethod: String,
    @Json(name = "special_instructions")
    val specialInstructions: List<String>,
    @Json(name = "tips_ref")
    val tipsRefId: String?,
)
