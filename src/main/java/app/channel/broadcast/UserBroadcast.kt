/*
 * Captures a channel and a user and forwards both to a ChannelBroadcaster's onUserChanged when the
 * broadcast is applied.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.user.User
import app.handler.ChannelBroadcaster

internal class UserBroadcast(private val channel: BaseChannel, private val user: User) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        broadcaster.onUserChanged(channel, user)
    }
}
