// Stand-in for the chat SDK's channel type (com.sendbird.android.channel.ChannelType): the kind of a
// channel, with the text value stored in the cache's channel_type column and sent to the server.
package com.sendbird.android.channel

enum class ChannelType(val value: String) {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");

    companion object {
        @JvmStatic
        fun from(value: String?): ChannelType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
