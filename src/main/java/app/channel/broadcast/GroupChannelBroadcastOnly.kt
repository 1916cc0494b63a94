/*
 * Captures a channel and, when invoked, casts it to GroupChannel and passes it to the
 * GroupChannelBroadcaster's A. Any other channel type throws ClassCastException.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import handler.GroupChannelBroadcaster

internal class GroupChannelBroadcastOnly(private val channel: a_2) :
    (GroupChannelBroadcaster) -> Unit {

    override fun invoke(groupChannelBroadcaster: GroupChannelBroadcaster) {
        groupChannelBroadcaster.A(channel as GroupChannel)
    }
}
