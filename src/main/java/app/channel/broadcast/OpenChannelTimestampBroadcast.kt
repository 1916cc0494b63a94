/*
 * Delivers a timestamp change for one open channel to an OpenChannelBroadcaster, keeping the
 * channel as BaseChannel until invocation.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelTimestampBroadcast(
    private val channel: BaseChannel,
    private val timestamp: Long
) : ((OpenChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: OpenChannelBroadcaster) {
        // Throws ClassCastException if the stored channel is not an OpenChannel.
        broadcaster.onTimestampChanged(channel as OpenChannel, timestamp)
    }
}
