/*
 * Maps one deposit account from JSON into a single shape, whether it is a bank account or a card.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import com.google.gson.annotations.SerializedName

/**
 * accountName is filled from either bank_name or formatted_card_brand, so bank and card entries
 * share one field; iconUrl and status may be null.
 */
data class DepositAccountResponse(val id: String, val type: DepositAccountType,
                                  @SerializedName(value = "bank_name", alternate = ["formatted_card_brand"]) val accountName: String,
                                  @SerializedName("formatted_last_four_digits") val formattedLastFour: String, @SerializedName("icon_url") val iconUrl: String?,
                                  val status: Status?)
