/*
 * Gson record of a file entry: SerializedName maps the snake_case keys such as channel_id and
 * req_id, and the other fields bind by property name. Keep retains the class, and thumbnails is
 * read as a list of Thumbnail objects.
 */
package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class File(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_url")
    val channelUrl: String,
    @SerializedName("edge_ts")
    val edgeTs: Long,
    @SerializedName("mention_type")
    val mentionType: String,
    val name: String,
    @SerializedName("req_id")
    val reqId: String,
    @SerializedName("require_auth")
    val requireAuth: Boolean,
    val size: Int,
    val thumbnails: List<Thumbnail>,
    val type: String,
    val url: String
)
