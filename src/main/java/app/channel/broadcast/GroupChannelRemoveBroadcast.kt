/*
 * Captures a channel and, when invoked, passes it to the GroupChannelBroadcaster's B wrapped in a
 * one-element list.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import handler.GroupChannelBroadcaster

internal class GroupChannelRemoveBroadcast(private val channel: a_2) :
    (GroupChannelBroadcaster) -> Unit {

    override fun invoke(groupChannelBroadcaster: GroupChannelBroadcaster) {
        groupChannelBroadcaster.B(listOf(channel))
    }
}
