// Stand-in for the chat SDK's open channel (com.sendbird.android.channel.OpenChannel, short form `c_2`),
// written from the chat layer's callers: a channel anyone can enter, with a participant count; the companion
// (x) keeps open channels in memory and forgets them all (c).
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

    /** The open channels kept in memory by url (open channels are never stored in the cache database). */
    companion object x {
        internal val channels = java.util.concurrent.ConcurrentHashMap<String, OpenChannel>()

        /** Forgets every open channel kept in memory. */
        fun c() = channels.clear()
    }
}

typealias c_2 = OpenChannel
