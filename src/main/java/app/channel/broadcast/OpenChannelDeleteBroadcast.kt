/*
 * Holds a channel and, when applied to an OpenChannelBroadcaster, reports that channel as deleted.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelDeleteBroadcast(private val channel: BaseChannel) : ((OpenChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: OpenChannelBroadcaster) {
        broadcaster.onChannelDeleted(channel)
    }
}
