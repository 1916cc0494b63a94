/*
 * Order data that Gson reads from snake_case keys; every field is nullable and is null when the
 * key is missing.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.google.gson.annotations.SerializedName

data class ActiveOrder(
    @SerializedName("merchant_name") private val merchantName: String? = null,
    @SerializedName("customer_name") private val customerName: String? = null,
    @SerializedName("order_id") val orderId: String? = null
)
