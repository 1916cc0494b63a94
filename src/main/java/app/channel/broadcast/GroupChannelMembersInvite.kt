/*
 * Captures members and a channel, and invoking it calls the broadcaster's K once per member, in
 * list order.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.user.Member
import handler.GroupChannelBroadcaster

internal class GroupChannelMembersInvite(private val members: List<Member>, private val channel: a_2) :
    (GroupChannelBroadcaster) -> Unit {

    override fun invoke(groupChannelBroadcaster: GroupChannelBroadcaster) {
        // An empty list makes no calls, so the GroupChannel cast is never attempted.
        for (member in members) {
            groupChannelBroadcaster.K(channel as GroupChannel, member)
        }
    }
}
