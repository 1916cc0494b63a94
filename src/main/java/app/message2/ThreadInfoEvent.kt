package app.message2

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

/**
 * A change to the thread under a message, as the server sends it ("root_message_id", "channel_url",
 * "thread_info" with "reply_count" and "last_replied_at").
 */
class ThreadInfoEvent(context: ConnectionManager, jsonObject: JsonObject) {
    val messageId: Long = jsonObject.get("root_message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    val channelUrl: String = jsonObject.get("channel_url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private val threadInfo = jsonObject.get("thread_info")?.takeIf { it.isJsonObject }?.asJsonObject
    val replyCount: Int = threadInfo?.get("reply_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    val lastRepliedAt: Long = threadInfo?.get("last_replied_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    override fun toString(): String =
        "ThreadInfoEvent(messageId=$messageId, channelUrl='$channelUrl', replyCount=$replyCount, lastRepliedAt=$lastRepliedAt)"
}
