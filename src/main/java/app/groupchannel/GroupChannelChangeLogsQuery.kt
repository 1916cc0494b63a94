/*
 * Holds the change-log filters: custom types, and whether empty, frozen or chat-notification
 * channels are included. The companion builds one from an existing GroupChannelListQuery. Equality
 * and hash cover all four properties, so two logs queries with the same settings compare equal.
 */
package app.groupchannel

import com.sendbird.android.channel.query.GroupChannelListQuery

class GroupChannelChangeLogsQuery(
    val customTypes: List<String>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
    var includeChatNotification: Boolean = false
) {
    companion object Companion {
        /**
         * The four accessor results are passed in constructor order: customTypes, includeEmpty,
         * includeFrozen, includeChatNotification.
         */
        fun from(query: GroupChannelListQuery): GroupChannelChangeLogsQuery {
            return GroupChannelChangeLogsQuery(
                query.k(), query.p(), query.q(), query.o()
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelChangeLogsQuery) return false

        if (customTypes != other.customTypes) return false
        if (includeEmpty != other.includeEmpty) return false
        if (includeFrozen != other.includeFrozen) return false
        if (includeChatNotification != other.includeChatNotification) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier combination with booleans as 1 or 0. With the defaults (null, true,
        // true, false) the steps are 0, then 1, then 32, then 992.
        var result = customTypes?.hashCode() ?: 0
        result = 31 * result + (if (includeEmpty) 1 else 0)
        result = 31 * result + (if (includeFrozen) 1 else 0)
        result = 31 * result + (if (includeChatNotification) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GroupChannelChangeLogsParams(" +
                "customTypes=$customTypes, " +
                "includeEmpty=$includeEmpty, " +
                "includeFrozen=$includeFrozen, " +
                "includeChatNotification=$includeChatNotification" +
                ")"
    }
}
