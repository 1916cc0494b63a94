/*
 * Holds a channel and, when applied to each ChannelBroadcaster it is given, reports that channel
 * as left.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class ChannelLeaveBroadcast(private val channel: BaseChannel) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onChannelLeft(channel)
    }
}
