/*
 * Holds one order line as sent by the API; each field is nullable and defaults to null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus

data class ApiOrderItem(
    val quantity: Int? = null,
    val price: Long? = null,
    val description: String? = null,
    val pickStatus: OrderItemPickStatus? = null
)
