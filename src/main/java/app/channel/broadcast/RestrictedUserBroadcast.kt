/*
 * Reports that a user was restricted in a channel, taking a plain User and narrowing it to
 * RestrictedUser when invoked.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import app.handler.ChannelBroadcaster

internal class RestrictedUserBroadcast(private val channel: BaseChannel, private val user: User) : ((ChannelBroadcaster) -> Unit) {

    override fun invoke(broadcaster: ChannelBroadcaster) {
        // A ClassCastException is raised here if the stored user is not a RestrictedUser.
        broadcaster.onUserRestricted(channel, user as RestrictedUser)
    }
}
