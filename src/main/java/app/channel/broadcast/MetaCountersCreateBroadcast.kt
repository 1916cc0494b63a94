/*
 * Holds a channel and a map of created meta counters and passes both to a ChannelBroadcaster when
 * invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class MetaCountersCreateBroadcast(private val channel: BaseChannel, private val counters: Map<String, String>) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onMetaCountersCreated(channel, counters)
    }
}
