/*
 * Describes one payment card as the server returns it, with @SerializedName mapping snake_case
 * JSON keys such as stripe_card_id onto camelCase properties, all non-null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

data class CardResponse(
    val id: String,
    val type: String,
    @SerializedName(value = "stripe_card_id") val stripeCardId: String,
    val default: Boolean,
    @SerializedName(value = "formatted_last_four_digits") val formattedLastFour: String,
    @SerializedName(value = "formatted_card_brand") val formattedCardBranch: String,
    @SerializedName(value = "formatted_expiration_date") val formattedExpirationDate: String,
    val verified: Boolean
)
