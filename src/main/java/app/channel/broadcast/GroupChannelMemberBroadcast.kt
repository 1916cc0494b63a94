/*
 * Captures a channel and a member, and invoking it with a GroupChannelBroadcaster passes the
 * channel, cast to GroupChannel, and the member to L. A non-GroupChannel throws
 * ClassCastException.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.user.Member
import handler.GroupChannelBroadcaster

internal class GroupChannelMemberBroadcast(private val channel: a_2, private val member: Member) :
    (GroupChannelBroadcaster) -> Unit {

    override fun invoke(groupChannelBroadcaster: GroupChannelBroadcaster) {
        groupChannelBroadcaster.L(channel as GroupChannel, member)
    }
}
