/*
 * Hands a fixed list of open channels to an OpenChannelBroadcaster's onChannelsChanged exactly as
 * they were stored.
 */
package app.channel.broadcast

import com.sendbird.android.channel.OpenChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelsBroadcast(private val channels: List<OpenChannel>) : ((OpenChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: OpenChannelBroadcaster) {
        broadcaster.onChannelsChanged(channels = channels)
    }
}
