/*
 * Gson request body that sends receipt_total as an Int along with an include_warnings flag.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class CogsRequest(
    @SerializedName("receipt_total")
    val receiptTotal: Int,
    @SerializedName("include_warnings")
    val includeWarnings: Boolean
)
