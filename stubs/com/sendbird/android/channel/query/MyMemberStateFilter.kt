// Stand-in for the chat SDK's membership filter of channel lists (com.sendbird.android.channel.query.MyMemberStateFilter), written from the chat layer's callers:
// each entry is sent to and read from the server as its value.
package com.sendbird.android.channel.query

enum class MyMemberStateFilter(val value: String) {
    ALL("all"),
    JOINED("joined_only"),
    INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"),
    INVITED_BY_NON_FRIEND("invited_by_non_friend");

    companion object {
        @JvmStatic
        fun a(value: String?): MyMemberStateFilter = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: ALL
    }
}
