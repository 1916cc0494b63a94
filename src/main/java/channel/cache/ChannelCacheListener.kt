/*
 * Callbacks that a cache fires when a channel is updated or removed.
 */
package channel.cache

import com.sendbird.android.channel.BaseChannel

interface ChannelCacheListener {
    fun onChannelUpdated(channel: BaseChannel)
    fun onChannelRemoved(channel: BaseChannel)
}
