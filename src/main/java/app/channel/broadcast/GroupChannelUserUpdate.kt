/*
 * Applied to a group channel, this finds the member keyed by the request's f().h() value and
 * passes the request's e() value to that member's m and j.
 */
package app.channel.broadcast

import app.command.ExtendedRequest
import com.sendbird.android.channel.GroupChannel
import event.UserUpdateParams

internal class GroupChannelUserUpdate(private val request: ExtendedRequest) : (GroupChannel) -> Unit? {

    override fun invoke(groupChannel: GroupChannel): Unit? {
        // A request that is not a UserUpdateParams throws on the cast. A missing member yields
        // null.
        return groupChannel.E1((request as UserUpdateParams).f().h())?.run {
            m((request as UserUpdateParams).e())
            j((request as UserUpdateParams).e())
        }
    }
}
