// Stand-in for the chat SDK's open channel (com.sendbird.android.channel.OpenChannel, short form `c_2`),
// written from the chat layer's callers: a channel anyone can enter, with a participant count.
package com.sendbird.android.channel

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

open class OpenChannel(context: ConnectionManager?, json: JsonObject) : BaseChannel(context, json) {
    var participantCount: Int = json.get("participant_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0

    override val channelType: ChannelType
        get() = ChannelType.OPEN

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("participant_count", participantCount)
    }
}

typealias c_2 = OpenChannel
