/*
 * Maps the account status from JSON to a constant carrying the string resource for its label.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.R

/**
 * strRes is a string resource id, e.g. JSON held becomes HELD, which points at R.string.held.
 */
enum class Status(@StringRes val strRes: Int) {
    @SerializedName("active")
    ACTIVE(R.string.fully_activated),
    @SerializedName("held")
    HELD(R.string.held)
}
