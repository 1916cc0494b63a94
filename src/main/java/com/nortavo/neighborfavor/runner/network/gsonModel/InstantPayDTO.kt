/*
 * Holds the instant-pay payload that Gson fills in by reflection, with SerializedName mapping the
 * snake_case keys. The lateinit properties get no check from Kotlin: if a key is missing, Gson
 * leaves the field null, and the first read throws UninitializedPropertyAccessException, even
 * inside findLineItem, equals, hashCode or toString. Only disclaimer and depositAccount are
 * allowed to be null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Earnings
import com.nortavo.neighborfavor.runner.network.gsonModel.response.EarningsCTA
import com.nortavo.neighborfavor.runner.network.gsonModel.response.EarningsType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse

class InstantPayDTO {

    lateinit var title: String

    @SerializedName("icon_url")
    lateinit var iconUrl: String

    lateinit var subtitle: String

    @SerializedName("instant_pay_line_items")
    lateinit var lineItems: ArrayList<Earnings>

    lateinit var total: Earnings

    var disclaimer: String? = null

    @SerializedName("cta")
    lateinit var actionButton: EarningsCTA

    @SerializedName("account")
    var depositAccount: DepositAccountResponse? = null

    /**
     * first throws NoSuchElementException if no line item has the given type; if several match,
     * the earliest in list order is returned.
     */
    fun findLineItem(earningsType: EarningsType) = lineItems.first { earningsType == it.getEarningsType() }

    /**
     * Compares all eight properties as a data class would, so two payloads with the same content
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantPayDTO) return false

        if (title != other.title) return false
        if (iconUrl != other.iconUrl) return false
        if (subtitle != other.subtitle) return false
        if (lineItems != other.lineItems) return false
        if (total != other.total) return false
        if (disclaimer != other.disclaimer) return false
        if (actionButton != other.actionButton) return false
        if (depositAccount != other.depositAccount) return false

        return true
    }

    /**
     * Folds the same eight properties in the same order with multiplier 31, counting null
     * optionals as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + lineItems.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + (disclaimer?.hashCode() ?: 0)
        result = 31 * result + actionButton.hashCode()
        result = 31 * result + (depositAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InstantPayDTO(title=$title, iconUrl=$iconUrl, subtitle=$subtitle, lineItems=$lineItems, total=$total, disclaimer=$disclaimer, actionButton=$actionButton, depositAccount=$depositAccount)"
    }

}
