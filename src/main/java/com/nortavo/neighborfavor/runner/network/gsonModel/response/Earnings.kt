package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.model.Amount

data class Earnings(
    val id: String,
    val title: String,
    @SerializedName(value = "money") val amount: Amount
) {
    /**
     * Ids are compared exactly, so "Earnings" or any new id maps to UNKNOWN.
     */
    fun getEarningsType(): EarningsType = when (id) {
        "earnings" -> EarningsType.EARNINGS
        "instant-pay-fee" -> EarningsType.FEE
        "instant-pay-total" -> EarningsType.TOTAL
        else -> EarningsType.UNKNOWN
    }
}
