package com.nortavo.neighborfavor.runner.chat

import app.chat3.ChannelData
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.google.gson.Gson

/**
 * Reads chat pushes: the "sendbird" object of the push data and the favor its channel belongs to.
 */
class ChatSupportHandler(private val gson: Gson) {

    /** The chat message of a push's "sendbird" JSON, or null when it can't be read. */
    fun parseSendbird(json: String): Sendbird? =
        runCatching { gson.fromJson(json, Sendbird::class.java) }.getOrNull()

    /** The favor id kept in the channel's data, or null when the channel has none. */
    fun getFavorId(sendbird: Sendbird): String? =
        sendbird.channel.data?.let {
            runCatching { gson.fromJson(it, ChannelData::class.java)?.favorId }.getOrNull()
        }
}
