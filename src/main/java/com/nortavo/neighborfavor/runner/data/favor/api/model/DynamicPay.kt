/*
 * Holds a Gson-mapped title and icon link, with equality, hash and text form built from both
 * fields.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class DynamicPay {
    private lateinit var title: String

    /**
     * The JSON key "icon_url" fills this field.
     */
    @SerializedName("icon_url")
    private lateinit var iconUrl: String

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is DynamicPay -> false
            title != other.title -> return false
            iconUrl != other.iconUrl -> return false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The result is the title's hash times 31 plus the icon link's hash, matching the two
        // fields equals checks.
        return title.hashCode() * 31 + iconUrl.hashCode()
    }

    override fun toString(): String {
        return "DynamicPay(title=$title, iconUrl=$iconUrl)"
    }
}
