/*
 * Gson request body with an optional reason_id and comments, plus a nullable list of
 * cancellation_details entries.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class CancelFavorRequest(
    @SerializedName("reason_id")
    val reasonId: String?,
    val comments: String?,
    @SerializedName("cancellation_details")
    val cancellationDetails: List<CancelDetails>?
)
