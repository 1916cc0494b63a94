/*
 * Gson-mapped page of the ftue list, where SerializedName maps snake_case JSON keys such as
 * button_title onto the properties. Only id and hasSeen are public.
 */
package com.nortavo.neighborfavor.runner.model

import com.google.gson.annotations.SerializedName

data class FtuePage(
        val id: String,
        private val title: String,
        private val description: String,
        @SerializedName("button_title") private val buttonTitle: String,
        @SerializedName("image_url") private val imageUrl: String,
        @SerializedName("has_seen") val hasSeen: Boolean
)
