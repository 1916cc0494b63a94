/*
 * Copies one GroupChannel's fields into the ContentValues it was constructed with, keyed by
 * DbConnectionContract column names. Each invoke overwrites the same keys, so one writer reused
 * across channels holds only the last one. Booleans are stored as 1 or 0.
 */
package channel.cache

import android.content.ContentValues
import com.sendbird.android.channel.GroupChannel

internal class ChannelContentValuesWriter(private val values: ContentValues) :
    (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        values.put(DbConnectionContract.COLUMN_CHANNEL_URL, channel.url)
        values.put(DbConnectionContract.COLUMN_CREATED_AT, channel.createdAt)
        values.put(DbConnectionContract.COLUMN_HAS_LAST_MESSAGE, if (channel.lastMessage != null) 1 else 0)
        values.put(DbConnectionContract.COLUMN_IS_FROZEN, if (channel.isFrozen) 1 else 0)
        values.put(DbConnectionContract.COLUMN_IS_SUPER, if (channel.isSuper) 1 else 0)
        values.put(DbConnectionContract.COLUMN_IS_BROADCAST, if (channel.isBroadcast) 1 else 0)
        values.put(DbConnectionContract.COLUMN_IS_EXCLUSIVE, if (channel.isExclusive) 1 else 0)
        values.put(DbConnectionContract.COLUMN_IS_PUBLIC, if (channel.isPublic) 1 else 0)
        values.put(DbConnectionContract.COLUMN_CUSTOM_TYPE, channel.customType)
        values.put(DbConnectionContract.COLUMN_MEMBER_COUNT, channel.memberCount)
        values.put(DbConnectionContract.COLUMN_MEMBER_STATE, channel.myMemberState.value)
        values.put(DbConnectionContract.COLUMN_CHANNEL_NAME, channel.name)
        // Sort timestamp: the last message's createdAt, or else the channel's createdAt; for
        // example, an empty channel created at 1000 stores 1000.
        values.put(
            DbConnectionContract.COLUMN_LAST_MESSAGE_TS,
            if (channel.lastMessage != null) channel.lastMessage!!
                .createdAt else channel.createdAt
        )
        // With no messageChunk, both synced-range bounds are written as 0L.
        values.put(
            DbConnectionContract.COLUMN_SYNCED_RANGE_OLDEST,
            if (channel.messageChunk != null) channel.messageChunk!!.oldestTs else 0L
        )
        values.put(
            DbConnectionContract.COLUMN_SYNCED_RANGE_LATEST,
            if (channel.messageChunk != null) channel.messageChunk!!.latestTs else 0L
        )
        // 1 only when a chunk exists and its prevSyncDone is true, otherwise 0.
        values.put(
            DbConnectionContract.COLUMN_SYNCED_RANGE_PREV_DONE,
            if (channel.messageChunk != null && channel.messageChunk!!
                    .prevSyncDone
            ) 1 else 0
        )
    }
}
