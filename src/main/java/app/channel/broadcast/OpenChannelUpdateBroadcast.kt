/*
 * Reports a stored channel as updated to an OpenChannelBroadcaster, casting it to OpenChannel when
 * invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelUpdateBroadcast(private val channel: BaseChannel) : ((OpenChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: OpenChannelBroadcaster) {
        // For any non-open channel, the failure surfaces at this cast during delivery.
        broadcaster.onChannelUpdated(channel = channel as OpenChannel)
    }
}
