// Stand-in for the chat SDK's group channel list order (com.sendbird.android.channel.query.GroupChannelListQueryOrder):
// the order's request value, its index (numValue) and the direction of the cached rows.
package com.sendbird.android.channel.query

import com.sendbird.android.SortOrder

enum class GroupChannelListQueryOrder(val value: String, val numValue: Int, val channelSortOrder: SortOrder) {
    CHRONOLOGICAL("chronological", 0, SortOrder.DESC),
    LATEST_LAST_MESSAGE("latest_last_message", 1, SortOrder.DESC),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical", 2, SortOrder.ASC),
    METADATA_VALUE_ALPHABETICAL("metadata_value_alphabetical", 3, SortOrder.ASC);

    companion object {
        /** The order stored under [numValue], or null. */
        @JvmStatic
        fun a(numValue: Int): GroupChannelListQueryOrder? = values().firstOrNull { it.numValue == numValue }

        /** The order sent as [value]; an unknown value gives the default, LATEST_LAST_MESSAGE. */
        @JvmStatic
        fun b(value: String?): GroupChannelListQueryOrder =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: LATEST_LAST_MESSAGE
    }
}
