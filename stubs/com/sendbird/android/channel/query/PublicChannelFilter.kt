// Stand-in for the chat SDK's public-channel filter of channel lists (com.sendbird.android.channel.query.PublicChannelFilter), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class PublicChannelFilter(val value: String) {
    ALL("all"),
    PUBLIC("public"),
    PRIVATE("private");

    companion object {
        @JvmStatic
        fun a(value: String?): PublicChannelFilter = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: ALL
    }
}
