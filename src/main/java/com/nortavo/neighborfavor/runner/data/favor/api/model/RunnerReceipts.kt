/*
 * Holds one receipt record read by Gson, with snake_case keys mapped by SerializedName; every
 * field defaults to null, so absent keys stay null.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

data class RunnerReceipts(
    private val id: String? = null,
    val url: String? = null,

    @SerializedName("swipe_id")
    val swipeId: String? = null,
    val amount: Amount? = null,
    @SerializedName("runner_payment_option")
    val runnerPaymentOption: String? = null
)
