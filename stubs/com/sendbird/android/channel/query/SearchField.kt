// Stand-in for the chat SDK's fields a channel search looks in (com.sendbird.android.channel.query.SearchField), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class SearchField(val value: String) {
    MEMBER_NICKNAME("member_nickname"),
    CHANNEL_NAME("channel_name");

    companion object {
        @JvmStatic
        fun a(value: String?): SearchField = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: MEMBER_NICKNAME
    }
}
