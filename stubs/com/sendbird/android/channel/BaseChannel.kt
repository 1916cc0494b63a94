// Stand-in for the chat SDK's channel base class (com.sendbird.android.channel.BaseChannel; the layer
// also names it by its short form `a_2`), written from the chat layer's callers: a channel read from the
// server's JSON ("channel_url", "name", "cover_url", "custom_type", "data", "created_at", "freeze"); the cache
// stores it as that JSON (v0) and reads it back (s.c); a message is resent on it with o0.
package com.sendbird.android.channel

import app.command2.ReceiveSbCommand
import app.command2.UserMessageCommand
import app.json.ApiResponse
import app.message2.BaseMessage
import app.message2.UserMessage
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import network.RequestQueue
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class BaseChannel(val context: ConnectionManager?, json: JsonObject) {
    val url: String = json.str("channel_url").orEmpty()
    var name: String = json.str("name").orEmpty()
    var coverUrl: String = json.str("cover_url").orEmpty()
    var customType: String = json.str("custom_type").orEmpty()
    var data: String = json.str("data").orEmpty()
    var createdAt: Long = json.get("created_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    var isFrozen: Boolean = json.get("freeze")?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    /** When a message collection of this channel was last opened (ms), kept with the cached JSON. */
    var messageCollectionLastAccessedAt: Long =
        json.get("message_collection_last_accessed_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    /** Sets [messageCollectionLastAccessedAt] (short form). */
    fun A0(timestamp: Long) {
        messageCollectionLastAccessedAt = timestamp
    }

    abstract val channelType: ChannelType
    var lastMessage: BaseMessage? = null

    /** The last message of the channel (short form). */
    fun J(): BaseMessage? = lastMessage

    /** Puts a newer copy of the last message in its place (short form). */
    fun z0(message: BaseMessage) {
        lastMessage = message
    }

    fun D(): ChannelType = channelType

    /** Whether this is a group channel (short form). */
    fun f0(): Boolean = channelType == ChannelType.GROUP

    /** Whether this is an open channel (short form). */
    fun h0(): Boolean = channelType == ChannelType.OPEN

    /** Whether this is a feed channel (short form). */
    fun d0(): Boolean = channelType == ChannelType.FEED

    /** Whether the channel's messages are kept in the cache: group and feed channels, not open ones. */
    fun g0(): Boolean = channelType != ChannelType.OPEN

    /** Whether the channel holds changes the server has not confirmed yet (b0), set by x0. */
    @Volatile
    private var dirty: Boolean = false

    fun b0(): Boolean = dirty

    fun x0(dirty: Boolean) {
        this.dirty = dirty
    }
    fun W(): String = url
    fun U(): String = name
    fun G(): Long = createdAt

    /** The channel's row id in the cache (X), set once it is stored (F0). */
    var dbRowId: Long = 0L

    fun X(): Long = dbRowId

    fun F0(rowId: Long) {
        dbRowId = rowId
    }

    /**
     * Takes the fields of a newer copy of the channel's JSON (short form); the url, the type and the
     * message collection access time stay.
     */
    open fun L0(json: JsonObject) {
        json.str("name")?.let { name = it }
        json.str("cover_url")?.let { coverUrl = it }
        json.str("custom_type")?.let { customType = it }
        json.str("data")?.let { data = it }
        json.get("created_at")?.takeUnless { it.isJsonNull }?.let { createdAt = it.asLong }
        json.get("freeze")?.takeUnless { it.isJsonNull }?.let { isFrozen = it.asBoolean }
    }

    /** Whether the channel itself is kept in the cache database (short form): group and feed channels. */
    fun a0(): Boolean = channelType != ChannelType.OPEN

    /**
     * Sends [message] again over the connection and waits for the answer (short form of the blocking
     * resend): the sent message, or the message marked failed with the error. Only user messages are
     * resent; a message whose error is not a connection error is taken off auto-resend.
     */
    fun o0(message: BaseMessage): Pair<BaseMessage?, SendbirdException?> {
        val error = resendError(message) ?: run {
            val command = UserMessageCommand(
                message.requestId, message.parentMessageId, url, message.message, message.data,
                message.customType, null, null, null, null, null, null, false, null, null,
                message.isReplyToChannel, false, null
            )
            val answer = CompletableFuture<ApiResponse<out ReceiveSbCommand>>()
            (context!!.requestQueue as RequestQueue).sendWsCommand(false, command) { answer.complete(it) }
            val result = try {
                answer.get(context.requestTimeout.toLong(), TimeUnit.SECONDS)
            } catch (e: Exception) {
                ApiResponse.Failure(SendbirdException(e, 800180))
            }
            when (result) {
                is ApiResponse.Success -> {
                    val sent = BaseMessage.deserialize(result.value.payload.toByteArray(Charsets.UTF_8))
                        ?: return null to SendbirdException("The resent message could not be read.", 800130)
                    sent.onSendingStatusChanged(SendingStatus.SUCCEEDED)
                    sent.isAutoResendRegistered = false
                    return sent to null
                }
                is ApiResponse.Failure -> result.exception
            }
        }
        message.onSendingStatusChanged(SendingStatus.FAILED)
        message.isAutoResendRegistered = error.code in BaseMessage.e()
        return message to error
    }

    private fun resendError(message: BaseMessage): SendbirdException? = when {
        context == null -> SendbirdConnectionRequiredException("No connection to resend on.")
        message !is UserMessage -> SendbirdException("Only user messages are resent automatically.", 800110)
        else -> null
    }

    /** The channel as the cache stores it: its JSON in UTF-8 (short form). */
    fun v0(): ByteArray = toJson().toString().toByteArray(Charsets.UTF_8)

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", url)
        addProperty("name", name)
        addProperty("cover_url", coverUrl)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addProperty("created_at", createdAt)
        addProperty("freeze", isFrozen)
        addProperty("message_collection_last_accessed_at", messageCollectionLastAccessedAt)
        addProperty("channel_type", channelType.value)
    }

    override fun equals(other: Any?): Boolean =
        other is BaseChannel && other.channelType == channelType && other.url == url

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object s {
        internal fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

        /** A channel read back from what [v0] stored; null when the bytes are not a channel. */
        fun c(bytes: ByteArray?): BaseChannel? {
            val json = try {
                bytes?.let { JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject }
            } catch (e: Exception) {
                null
            } ?: return null
            return when (ChannelType.from(json.str("channel_type"))) {
                ChannelType.OPEN -> OpenChannel(null, json)
                ChannelType.FEED -> FeedChannel(null, json)
                else -> GroupChannel(null, json)
            }
        }
    }
}

typealias a_2 = BaseChannel
