package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Schema for the container JSON of [BankAccountDto]. */
@JsonClass(generateAdapter = true)
data class BankAccountContainerJson(@Json(name = "bank_account") val bankAccount: BankAccountDto?)
