/*
 * Captures a channel, a user and a list of members. Invoking it with a GroupChannelBroadcaster
 * passes all three to M in a single call.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import handler.GroupChannelBroadcaster

internal class GroupChannelMembersBroadcast(private val channel: a_2,
                                            private val user: User,
                                            private val members: List<Member>) :
    (GroupChannelBroadcaster) -> Unit {

    override fun invoke(groupChannelBroadcaster: GroupChannelBroadcaster) {
        // The cast throws ClassCastException if the channel is not a GroupChannel.
        groupChannelBroadcaster.M(channel as GroupChannel, user, members)
    }
}
