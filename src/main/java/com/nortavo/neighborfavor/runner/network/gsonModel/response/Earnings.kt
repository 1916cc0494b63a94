/*
 * Earnings line read from JSON with the money key mapped to amount; getEarningsType turns the id
 * into a category.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.model.Amount

data class Earnings(
    val id: String,
    val title: String,
    @SerializedName(value = "money") val amount: Amount
) {
    /**
     * Exact string match: id instant-pay-fee gives FEE, and any other id gives UNKNOWN.
     */
    fun getEarningsType(): EarningsType = when (id) {
        EARNINGS_ID -> EarningsType.EARNINGS
        FEE_ID -> EarningsType.FEE
        TOTAL_ID -> EarningsType.TOTAL
        else -> EarningsType.UNKNOWN
    }
}

private const val EARNINGS_ID = "earnings"
private const val FEE_ID = "instant-pay-fee"
private const val TOTAL_ID = "instant-pay-total"
