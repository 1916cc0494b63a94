package changelog

import app.channel.broadcast.ChannelManager
import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.getStringOrDefault
import app.message2.BaseMessage
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel

/**
 * One page of a channel's message change log: the messages updated since the token, the ids of
 * the deleted ones, the token of the next page and whether there is one.
 */
data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val token: String,
    val hasMore: Boolean,
) {
    companion object {
        /** The deleted message ids, listed as ids or as objects carrying "message_id". */
        private fun deletedIds(response: JsonObject): List<Long> {
            val deleted = response.get("deleted")?.takeIf { it.isJsonArray }?.asJsonArray ?: return emptyList()
            return deleted.mapNotNull { item ->
                when {
                    item.isJsonObject -> item.asJsonObject.get("message_id")?.takeUnless { it.isJsonNull }?.asLong
                    item.isJsonPrimitive -> item.asLong
                    else -> null
                }
            }
        }

        /** The result read from the change-log response of [channel]. */
        internal fun fromResponse(
            context: ConnectionManager,
            channelManager: ChannelManager,
            channel: BaseChannel,
            response: JsonObject,
        ): MessageChangeLogsResult = MessageChangeLogsResult(
            response.getJsonObjectListOrDefault("updated", emptyList()).map { obj ->
                if (!obj.has("channel_url")) obj.addProperty("channel_url", channel.W())
                BaseMessage.fromJson(context, channelManager, obj)
            },
            deletedIds(response),
            response.getStringOrDefault("next", ""),
            response.getBooleanOrDefault("has_more", false),
        )
    }
}
