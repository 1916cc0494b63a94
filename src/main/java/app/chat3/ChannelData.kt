/*
 * Gson-mapped channel data: the JSON key favor_id fills favorId, and type stays private.
 */
package app.chat3

import com.google.gson.annotations.SerializedName

data class ChannelData(
        private val type: String,
        @SerializedName("favor_id")
        val favorId: String?
)
