// Stand-in for the chat SDK's unread filter of channel lists (com.sendbird.android.channel.query.UnreadChannelFilter), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class UnreadChannelFilter(val value: String) {
    ALL("all"),
    UNREAD_MESSAGE("unread_message");

    companion object {
        @JvmStatic
        fun a(value: String?): UnreadChannelFilter = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: ALL
    }
}
