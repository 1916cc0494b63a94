/*
 * Reports a stored channel as updated to a GroupChannelBroadcaster, casting it to GroupChannel
 * when invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelUpdateBroadcast(private val channel: BaseChannel) : ((GroupChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        // The cast fails at this point, not at construction, for a non-group channel.
        broadcaster.onChannelUpdated(channel = channel as GroupChannel)
    }
}
