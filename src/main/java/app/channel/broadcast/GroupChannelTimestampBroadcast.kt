/*
 * Delivers a timestamp change for one group channel to a GroupChannelBroadcaster, storing the
 * channel as BaseChannel until invocation.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelTimestampBroadcast(
    private val channel: BaseChannel,
    private val timestamp: Long
) : ((GroupChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: GroupChannelBroadcaster) {
        // A ClassCastException is raised here if the stored channel is not a GroupChannel.
        broadcaster.onTimestampChanged(channel = channel as GroupChannel, timestamp = timestamp)
    }
}
