/*
 * Hands a fixed list of group channels to a GroupChannelBroadcaster's onChannelsChanged, unchanged
 * and in its stored order.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelsBroadcast(private val channels: List<GroupChannel>) : ((GroupChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        broadcaster.onChannelsChanged(channels = channels)
    }
}
