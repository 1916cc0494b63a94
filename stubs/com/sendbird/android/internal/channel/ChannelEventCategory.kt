// Stand-in for the chat SDK's channel event kinds (com.sendbird.android.internal.channel.ChannelEventCategory),
// written from the chat layer's callers: the "cat" code of a channel event (SYEV) command.
package com.sendbird.android.internal.channel

enum class ChannelEventCategory(val value: Int) {
    NONE(0),
    CHANNEL_DELETED(12000);

    companion object {
        @JvmStatic
        fun from(value: Int?): ChannelEventCategory = values().firstOrNull { it.value == value } ?: NONE
    }
}
