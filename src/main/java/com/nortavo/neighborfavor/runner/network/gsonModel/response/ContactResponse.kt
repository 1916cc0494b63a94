/*
 * Both fields default to null, so a missing key leaves them null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

data class ContactResponse(
    val contact: Contact? = null,
    @SerializedName(value = "favor_id") val favorId: String? = null
)
