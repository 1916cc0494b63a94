package app.channel.broadcast

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.channel.ChannelEventCategory

/**
 * A channel event the server pushes (SYEV): its kind ("cat"), the channel it concerns
 * ("channel_url", "channel_type"), when it happened ("ts") and its details ("data").
 */
class ChannelBroadcastEvent(context: ConnectionManager, json: JsonObject) {
    val category: ChannelEventCategory =
        ChannelEventCategory.from(json.get("cat")?.takeUnless { it.isJsonNull }?.asInt)
    val channelUrl: String = json.get("channel_url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    val channelType: ChannelType =
        ChannelType.from(json.get("channel_type")?.takeUnless { it.isJsonNull }?.asString) ?: ChannelType.GROUP
    val ts: Long = json.get("ts")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val data: JsonObject? = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject

    /** When the event's user was invited to the channel (ms), for invitations and joins that carry it. */
    val invitedAt: Long? = data?.get("invited_at")?.takeUnless { it.isJsonNull }?.asLong

    override fun toString(): String = "ChannelBroadcastEvent(category=$category, channelUrl='$channelUrl', ts=$ts)"
}
