/*
 * Wraps one channel so that, when applied to a ChannelBroadcaster, it reports that channel as
 * deleted.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class ChannelDeleteBroadcast(private val channel: BaseChannel) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onChannelDeleted(channel)
    }
}
