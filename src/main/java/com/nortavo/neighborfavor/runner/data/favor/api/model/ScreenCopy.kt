/*
 * Holds the title, subtitle and primary button text for a screen, filled from JSON by Gson and
 * compared by value. The setters are private, so the values come from deserialization rather than
 * from callers.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

/**
 * Text copy for a screen
 */
class ScreenCopy {

    var title: String? = null
        private set

    var subtitle: String? = null
        private set

    /**
     * The JSON key action_button_title fills buttonPrimaryText.
     */
    @SerializedName("action_button_title")
    var buttonPrimaryText: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ScreenCopy)
            return false
        if (title != other.title)
            return false
        if (subtitle != other.subtitle)
            return false
        return if (buttonPrimaryText != other.buttonPrimaryText) false else true
    }

    /**
     * Combines the three hashes with multiplier 31 and uses 0 for a null, so two copies that
     * equals accepts always hash the same.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonPrimaryText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ScreenCopy(" +
                    "title=$title, " +
                    "subtitle=$subtitle, " +
                    "buttonPrimaryText=$buttonPrimaryText" +
                    ")"
}
