/*
 * Pairs a channel with a ChannelEvent and forwards both to a GroupChannelBroadcaster's
 * onChannelEvent when invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.event.ChannelEvent
import app.handler.GroupChannelBroadcaster

internal class GroupChannelObjectBroadcast(
    private val channel: BaseChannel,
    private val event: ChannelEvent
) : ((GroupChannelBroadcaster) -> Unit) {

    /**
     * The channel is cast to GroupChannel here, so building this with any other channel type fails
     * only on delivery.
     */
    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        broadcaster.onChannelEvent(
            channel = channel as GroupChannel,
            event = event
        )
    }
}
