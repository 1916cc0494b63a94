/*
 * Order item whose fields are all nullable and default to null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

data class OrderItemDTO(
    val id: String? = null,
    val quantity: Int? = null,
    val price: Long? = null,
    val description: String? = null
)
