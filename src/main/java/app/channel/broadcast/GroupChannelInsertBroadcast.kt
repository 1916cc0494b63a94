/*
 * Reports a stored channel as inserted to a GroupChannelBroadcaster, narrowing it from BaseChannel
 * to GroupChannel only at call time.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelInsertBroadcast(private val channel: BaseChannel) : ((GroupChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        // The cast throws ClassCastException when the stored channel is not a GroupChannel.
        broadcaster.onChannelInserted(channel = channel as GroupChannel)
    }
}
