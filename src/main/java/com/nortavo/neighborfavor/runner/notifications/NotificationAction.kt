/*
 * Describes a notification action that Gson parses: a tag mapped to a typed enum, plus an optional
 * message, meta and warnings.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.google.gson.annotations.SerializedName
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

data class NotificationAction(
    @SerializedName("tag") private val _type: Type?,
    val message: String?,
    @SerializedName("silent") private val isSilent: Boolean,
    val meta: Meta?,
    val warning: Warning?,
    @SerializedName("warning_not_recognized") val warningNotRecognized: Warning?
) {
    /**
     * A missing or null tag falls back to ACTION_UNKNOWN, so callers never get a null type.
     */
    val type: Type
        get() = _type ?: Type.ACTION_UNKNOWN

    enum class Type(val id: Int) {
        @SerializedName("generic") ACTION_GENERIC(3),
        @SerializedName("runner-swipe") ACTION_CARD_SWIPE(1),
        ACTION_UNKNOWN(0)
    }
}
