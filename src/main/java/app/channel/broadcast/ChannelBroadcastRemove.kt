/*
 * Wraps one channel as a function that, given a broadcaster, calls notifyChannelDeleted for that
 * channel.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.ChannelBroadcaster

internal class ChannelBroadcastRemove(private val channel: a_2) : (ChannelBroadcaster) -> Unit {

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        channelBroadcaster.notifyChannelDeleted(channel)
    }
}
