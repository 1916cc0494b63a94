/*
 * Request body that serializes a list of OrderItemDTO under order_items.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class OrderItemsRequestDTO(
    @SerializedName("order_items")
    val apiOrderItems: List<OrderItemDTO>
)
