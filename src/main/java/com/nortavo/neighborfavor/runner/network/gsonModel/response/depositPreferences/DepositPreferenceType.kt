/*
 * Gson maps the hyphenated JSON values bank-accounts and credit-cards onto these two constants.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.google.gson.annotations.SerializedName

enum class DepositPreferenceType(private val str: String) {
    @SerializedName("bank-accounts")
    BANK("bank-accounts"),
    @SerializedName("credit-cards")
    INSTANT_PAY("credit-cards");

    /**
     * Returns the hyphenated wire value, e.g. BANK gives bank-accounts, unlike the underscored
     * DepositAccountType values.
     */
    override fun toString(): String {
        return str
    }
}
