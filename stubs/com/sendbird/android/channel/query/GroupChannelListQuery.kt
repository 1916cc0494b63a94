// Stand-in for the chat SDK's group channel list query (com.sendbird.android.channel.query.GroupChannelListQuery),
// written from the chat layer's callers: how many channels a page holds and how the member filter of a
// channel list is matched.
package com.sendbird.android.channel.query

class GroupChannelListQuery(val limit: Int = 20) {
    enum class FilterMode(val value: String) {
        ALL("all"),
        MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
        MEMBERS_ID_INCLUDE_IN("members_include_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
        MEMBERS_NICKNAME_EXACT_MATCH("members_nickname_exact_match");

        companion object {
            @JvmStatic
            fun a(value: String?): FilterMode = values().firstOrNull { it.value == value } ?: ALL
        }
    }
}
