/*
 * Holds a channel and, when applied to a GroupChannelBroadcaster, reports that the channel has
 * been frozen.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelFreezeBroadcast(private val channel: BaseChannel) : ((GroupChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        broadcaster.onChannelFrozen(channel)
    }
}
