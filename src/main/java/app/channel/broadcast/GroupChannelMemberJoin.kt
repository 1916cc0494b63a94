/*
 * Applies a member-join event to a group channel and returns the member as the channel then holds
 * it. When the joining id is the current user's, the channel's own hidden, member and invitation
 * state is set first, then the member list is updated.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.HiddenState
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState

internal class GroupChannelMemberJoin(private val member: Member,
                                      private val manager: ChannelManager,
                                      private val event: ChannelBroadcastEvent) :
    (GroupChannel) -> Member {

    override fun invoke(groupChannel: GroupChannel): Member {
        val memberId = member.h()

        if (manager.context.currentUser?.h() == memberId) {
            groupChannel.J2(HiddenState.UNHIDDEN)
            if (groupChannel.K1() == MemberState.JOINED) {
                // If member state is already JOINED, keep current state as JOINED.
            } else {
                groupChannel.P2(MemberState.INVITED)
            }
            event.invitedAt?.let { groupChannel.K2(it.toLong()) }
        }

        // When c2 or g2 returns true, k1 is not called; an existing entry whose state is NONE is
        // raised to INVITED instead.
        val needsRefresh = groupChannel.c2(memberId) || groupChannel.g2()
        if (!needsRefresh) {
            groupChannel.k1(member, event.ts)
        } else {
            groupChannel.E1(memberId)?.also {
                if (it.p() == MemberState.NONE)
                    it.w(MemberState.INVITED)
            }
        }

        // Falls back to the event's member when E1 finds no entry for the id.
        return groupChannel.E1(memberId) ?: member
    }
}
