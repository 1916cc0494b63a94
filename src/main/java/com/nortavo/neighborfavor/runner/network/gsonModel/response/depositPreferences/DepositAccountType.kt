/*
 * Gson maps the JSON values bank_account and credit_card onto these two constants.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.google.gson.annotations.SerializedName

enum class DepositAccountType(private val str: String) {
    @SerializedName("bank_account")
    BANK("bank_account"),
    @SerializedName("credit_card")
    INSTANT_PAY("credit_card");

    /**
     * Returns the same wire string that Gson reads, e.g. INSTANT_PAY prints credit_card rather
     * than its constant name.
     */
    override fun toString(): String {
        return str
    }
}
