/*
 * Holds the order_items list and defines equals, hashCode and toString by hand, each based only on
 * that list.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem

class OrderItemsDTO {
    // Filled in by Gson during deserialization
    @SerializedName("order_items")
    lateinit var apiOrderItems: List<OrderItem>
        /**
         * The private setter leaves assignment to reflection. Reading the list before it is set
         * throws UninitializedPropertyAccessException, and that includes calls to hashCode and
         * toString.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderItemsDTO) return false

        return apiOrderItems == other.apiOrderItems
    }

    override fun hashCode(): Int {
        return apiOrderItems.hashCode()
    }

    override fun toString(): String {
        return "OrderItemsDTO(apiOrderItems=$apiOrderItems)"
    }
}
