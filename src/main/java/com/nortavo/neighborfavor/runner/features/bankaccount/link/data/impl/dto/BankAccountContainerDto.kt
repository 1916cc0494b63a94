/*
 * Wraps a single bank account under the JSON key bank_account as one response shape.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountContainerDto(

    @Json(name = "bank_account")
    val bankAccount: BankAccountOnFileDto

)
