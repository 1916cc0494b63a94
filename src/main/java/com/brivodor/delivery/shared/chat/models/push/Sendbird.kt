package com.brivodor.delivery.shared.chat.models.push

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "sendbird" object of a chat push: the channel, sender and recipient of a new message and the
 * message itself. Keep preserves the field names that Gson fills by reflection.
 */
@Keep
data class Sendbird(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("audience_type")
    val audienceType: String,
    val category: String,
    val channel: Channel,
    @SerializedName("channel_type")
    val channelType: String,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("custom_type")
    val customType: String,
    val files: List<File>?,
    @SerializedName("mentioned_users")
    val mentionedUsers: List<MentionedUsers>?,
    val message: String,
    @SerializedName("message_id")
    val messageId: Long,
    @SerializedName("push_sound")
    val pushSound: String,
    @SerializedName("push_title")
    val pushTitle: String?,
    val recipient: Recipient,
    val sender: Sender,
    val translations: Map<String, String>?,
    val type: String,
    @SerializedName("unread_message_count")
    val unreadMessageCount: Int
)
