/*
 * Top-level wrapper for the contact_option_contexts array, which is null when the key is missing.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName

data class ContactOptionsResponse(
    @SerializedName("contact_option_contexts") val contactOptionContexts: List<ContactOptionContext>?
)
