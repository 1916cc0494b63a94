/*
 * Gson record of channel fields; SerializedName maps the snake_case JSON keys, and name and data
 * match their property names directly.
 */
package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Channel(
    @SerializedName("channel_unread_count")
    val channelUnreadCount: Int,
    @SerializedName("channel_url")
    val channelUrl: String,
    @SerializedName("custom_type")
    val customType: String?,
    val name: String,
    val data: String?
)
