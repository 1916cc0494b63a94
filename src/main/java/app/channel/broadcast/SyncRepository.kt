/*
 * Per-order channel sync state that ChannelRepository relies on: whether sync is complete or
 * running, how many times it has synced, which channel keys are synced, the oldest synced sort
 * data, and how sync is started and updated.
 */
package app.channel.broadcast

import changelog.ChannelSync
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

interface SyncRepository {
    fun isSyncCompleted(): Boolean

    /**
     * ChannelRepository treats a null result as meaning that no unsynced-cache channel may be
     * returned yet.
     */
    fun getOldestSortData(order: GroupChannelListQueryOrder): GroupChannelSortData?

    fun getSyncCount(order: GroupChannelListQueryOrder): Int

    fun clearSync()

    fun createChannelSync(query: GroupChannelListQuery): ChannelSync

    fun isSyncRunning(order: GroupChannelListQueryOrder): Boolean

    fun getSyncedChannelUrls(order: GroupChannelListQueryOrder): Set<String>

    fun startChannelSync(runChangeLogSync: Boolean = true)

    fun updateSyncedChannels(
        order: GroupChannelListQueryOrder,
        addedChannelUrlList: List<String>?,
        deletedChannelUrlList: List<String>?,
    )
}
