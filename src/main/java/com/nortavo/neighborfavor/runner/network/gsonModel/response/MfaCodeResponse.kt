/*
 * MFA code reply with a description and the contact options read from the JSON key
 * contact_options.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

data class MfaCodeResponse(val description: String, @SerializedName("contact_options") val contactOptions: List<ContactOption>)
