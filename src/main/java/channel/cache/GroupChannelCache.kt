/*
 * Declares the group-channel cache contract, which is Broadcastable to ChannelCacheListener.
 * Channels are built from JsonObject payloads, then looked up, upserted, updated, evicted, deleted
 * or listed by URL. Default arguments load from the database and keep loaded channels in memory.
 * Upserts write to both memory and database (MEMORY_AND_DB) unless the caller says otherwise.
 */
package channel.cache

import app.broadcast.Broadcastable
import app.channel.broadcast.GroupChannelSortData
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelUpsertMode

interface GroupChannelCache: Broadcastable<ChannelCacheListener> {
    fun clearAll()
    /** Empties the channel table of the cache database (the memory cache stays); true when done. */
    fun clearDb():Boolean
    @Throws(SendbirdException::class)
    fun createChannels(
        type: ChannelType,
        channelObjects: List<JsonObject>
    ): List<BaseChannel>

    @Throws(SendbirdException::class)
    fun createChannel(
        type: ChannelType,
        obj: JsonObject, dirty: Boolean
    ): BaseChannel

    fun hasChannel(channelUrl: String): Boolean
    fun getChannel(channelUrl: String): BaseChannel?
    fun getChannelFromCache(
        channelUrl: String,
        loadFromDb: Boolean = true,
        keepChannelInMemory: Boolean = true
    ): BaseChannel?

    fun deleteChannels(
        channelUrls: List<String>,
        keepMemCache: Boolean = false
    ): Int

    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: ChannelUpsertMode = ChannelUpsertMode.MEMORY_AND_DB): List<BaseChannel>

    fun upsertChannel(channel: BaseChannel, channelUpsertType: ChannelUpsertMode = ChannelUpsertMode.MEMORY_AND_DB): BaseChannel

    fun evictChannels(channelUrls: List<String>)

    fun evictChannel(channelUrl: String)

    fun getChannelCacheEntry(channelUrl: String): GroupChannelSortData?
    fun getAllChannels():List<BaseChannel>
    fun getGroupChannels():List<GroupChannel>
    fun updateChannel(channel: BaseChannel): BaseChannel?
    fun getCachedChannels():List<BaseChannel>
    /**
     * limit defaults to the query's own limit, and base defaults to null.
     */
    fun loadChannelsWithoutMemCache(
        query: GroupChannelListQuery,
        limit: Int = query.limit,
        base: GroupChannel? = null
    ): List<GroupChannel>
}
