/*
 * Groups contact options under one context, with the context read from dash-separated JSON values
 * through the enum's @SerializedName annotations.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

data class ContactOptionContext(
    val context: Context,
    @SerializedName("icon_url") val iconUrl: String?,
    val title: String,
    @SerializedName("contact_options") val contactOptions: List<ContactOption>?
) {
    /**
     * Each JSON form is the lower-case, dash-separated constant name, for example active-favors
     * for ACTIVE_FAVORS.
     */
    enum class Context {
        @SerializedName(value = "active-favors") ACTIVE_FAVORS,
        @SerializedName(value = "no-favors") NO_FAVORS,
        @SerializedName(value = "favor-details") FAVOR_DETAILS
    }
}
