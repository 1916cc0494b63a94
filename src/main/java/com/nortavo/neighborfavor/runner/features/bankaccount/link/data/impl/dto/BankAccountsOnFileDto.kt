/*
 * Holds the list of bank accounts on file under the JSON key bank_accounts; the list itself may be
 * null.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountsOnFileDto(

    @Json(name = "bank_accounts")
    val bankAccounts: List<BankAccountOnFileDto>?

)
