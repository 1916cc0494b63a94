/*
 * Holds the data for registering a token for a user; Gson writes three fields under snake_case
 * keys and token unchanged.
 */
package com.brivodor.delivery.shared.chat.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TokenRegistrationRequest(
    @SerializedName("application_type")
    val applicationType: String,
    val token: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("user_id")
    val userId: String
)
