/*
 * Captures a channel and a user, and invoking it passes the channel, cast to c_2, and the user to
 * the OpenChannelBroadcaster's F. A non-c_2 channel throws.
 */
package app.channel.broadcast

import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.c_2
import com.sendbird.android.user.User
import handler.OpenChannelBroadcaster

internal class OpenChannelUserBroadcast(private val channel: a_2, private val user: User) :
    (OpenChannelBroadcaster) -> Unit {

    override fun invoke(openChannelBroadcaster: OpenChannelBroadcaster) {
        openChannelBroadcaster.F(channel as c_2, user)
    }
}
