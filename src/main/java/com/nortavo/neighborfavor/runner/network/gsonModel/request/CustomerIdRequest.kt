/*
 * Gson request body with a nullable VerificationMethod, an optional date_of_birth string and a
 * required expiration_date string.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class CustomerIdRequest(
    val method: VerificationMethod?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String?,
    @SerializedName("expiration_date")
    val expiration: String
)
