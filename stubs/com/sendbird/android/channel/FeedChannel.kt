// Stand-in for the chat SDK's feed (notification) channel (com.sendbird.android.channel.FeedChannel,
// short form `b_2`), written from the chat layer's callers: a read-only channel the server posts to, carried
// by a group channel (`W0`).
package com.sendbird.android.channel

import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject

open class FeedChannel(context: ConnectionManager?, json: JsonObject) : BaseChannel(context, json) {
    private val groupChannel = GroupChannel(context, json)

    /** The group channel that carries the feed. */
    fun W0(): GroupChannel = groupChannel

    override val channelType: ChannelType
        get() = ChannelType.FEED
}

typealias b_2 = FeedChannel
