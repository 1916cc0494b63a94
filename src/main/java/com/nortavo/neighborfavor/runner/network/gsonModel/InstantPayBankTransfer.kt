/*
 * Gson model of an instant-pay bank transfer: snake_case JSON keys map to camelCase properties,
 * type defaults to EXPECTED_TRANSFER, and the account id and expected time may be null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.model.Amount

internal const val EXPECTED_TRANSFER = "expected"

data class InstantPayBankTransfer(
    val type: String = EXPECTED_TRANSFER,

    @SerializedName("customer_id")
    val customerId: String,

    @SerializedName("account_id")
    val accountId: String? = null,

    @SerializedName("deposit_amount")
    val depositAmount: Amount,

    @SerializedName("fee_amount")
    val feeAmount: Amount,

    @SerializedName("expected_at")
    val expectedAt: String? = null,
)
