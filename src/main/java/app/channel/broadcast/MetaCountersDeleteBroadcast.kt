/*
 * Holds a channel and the deleted meta counter keys and reports them to a ChannelBroadcaster when
 * invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MetaCountersDeleteBroadcast(private val channel: BaseChannel, private val keys: List<String>) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMetaCountersDeleted(channel, keys)
    }
}
