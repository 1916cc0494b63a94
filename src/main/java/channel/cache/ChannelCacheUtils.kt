/*
 * Maps a group channel list order to the channel table column and the ORDER BY clause used to read
 * cached channels, and sets a three-day expiry in milliseconds.
 */
package channel.cache

import com.sendbird.android.SortOrder
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import java.util.concurrent.TimeUnit

val cacheExpiryMillis: Long = TimeUnit.DAYS.toMillis(3)

/**
 * Both METADATA_VALUE_ALPHABETICAL and the initial value use last_message_ts, because the table
 * has no metadata column.
 */
fun getOrderColumn(order: GroupChannelListQueryOrder): String {
    var column: String = DbConnectionContract.COLUMN_LAST_MESSAGE_TS
    when (order) {
        GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> column = DbConnectionContract.COLUMN_LAST_MESSAGE_TS
        GroupChannelListQueryOrder.CHRONOLOGICAL -> column = DbConnectionContract.COLUMN_CREATED_AT
        GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> column = DbConnectionContract.COLUMN_CHANNEL_NAME
        GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> column = DbConnectionContract.COLUMN_LAST_MESSAGE_TS
    }
    return column
}

fun getOrderClause(order: GroupChannelListQueryOrder): String {
    // Ties are broken by rowid ascending. For example, CHRONOLOGICAL yields "created_at", then the
    // order's channelSortOrder, then ", rowid" with SortOrder.ASC's value.
    return getOrderColumn(order) + " " + order.channelSortOrder + ", rowid " + SortOrder.ASC.value
}
