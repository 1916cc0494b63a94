package caching

import com.sendbird.android.channel.BaseChannel

/**
 * A cached channel with the number of its messages in the cache; the cache clears channels' messages
 * in an order of these.
 */
data class ChannelMessageCount(val channel: BaseChannel, val messageCount: Int) {
    override fun toString(): String = "ChannelMessageCount(channel=${channel.W()}, messageCount=$messageCount)"
}
