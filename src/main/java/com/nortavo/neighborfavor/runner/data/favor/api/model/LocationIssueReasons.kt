/*
 * Gson model for a location issue prompt, holding titles, an icon, a comments prompt and a list of
 * selectable reasons.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

data class LocationIssueReasons (
    @SerializedName("action_button_title") val actionButtonTitle: String,
    @SerializedName("comments_field_prompt") private val commentsFieldPrompt: String,
    @SerializedName("icon_url") val iconUrl: String,
    val reasons: List<Reason>,
    @SerializedName("section_title") private val sectionTitle: String,
    val subtitle: String,
    val title: String
) {
    /**
     * Each Reason pairs an id string with its reason text.
     */
    data class Reason (
        val id: String,
        val reason: String
    )
}
