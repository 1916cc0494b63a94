package dao

import channel.cache.CacheKey
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.query.GroupChannelListQuery

/**
 * The channel table of the chat cache (`sendbird_channel_table`): one row per channel URL.
 */
interface ChannelDao : DataAccessObject {
    fun upsert(channel: a_2): Long

    fun upsertAll(channels: Collection<a_2>): Boolean

    fun hasChannel(channelUrl: String): Boolean

    fun get(channelUrl: String): a_2?

    fun loadChannels(query: GroupChannelListQuery, count: Int, base: CacheKey?): List<GroupChannel>

    fun deleteAll(channelUrls: List<String>): Int

    fun fetchAll(): List<a_2>

    fun clear()
}
