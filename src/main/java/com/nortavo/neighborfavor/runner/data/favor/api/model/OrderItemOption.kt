/*
 * JSON model for an order item option; its options list nests more options, and quantity and
 * options default when absent.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemOption(
    val id: String,
    val name: String,
    val quantity: Int? = null,  // Nullable
    @Json(name = "option_group_name") val optionGroupName: String,
    val options: List<OrderItemOption>? = listOf()  // Nullable
)
