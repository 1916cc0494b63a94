// Stand-in for the chat SDK's super-channel filter of channel lists (com.sendbird.android.channel.SuperChannelFilter), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel

enum class SuperChannelFilter(val value: String) {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    NONSUPER_CHANNEL_ONLY("nonsuper"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only");

    companion object {
        @JvmStatic
        fun a(value: String?): SuperChannelFilter = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: ALL
    }
}
