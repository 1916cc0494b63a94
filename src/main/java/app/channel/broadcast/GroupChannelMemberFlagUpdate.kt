/*
 * Applied to a group channel, this looks up the member keyed by the user's h() value. If one is
 * found, it calls n with the user and s with the flag, then adds the captured channel to the
 * shared set.
 */
package app.channel.broadcast

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.user.User

internal class GroupChannelMemberFlagUpdate(private val user: User,
                                            private val flag: Boolean,
                                            private val channels: MutableSet<a_2>,
                                            private val channel: a_2) :
    (GroupChannel) -> Boolean? {

    override fun invoke(groupChannel: GroupChannel): Boolean? {
        // This returns null when no member is found. Otherwise it returns the result of
        // channels.add, which is false when the channel was already in the set.
        return groupChannel.E1(user.h())?.run {
            n(user)
            s(flag)
            channels.add(channel)
        }
    }
}
