package app.channel.broadcast

import com.sendbird.android.user.User

/**
 * A stateless singleton, so one instance can be shared by every caller.
 */
internal object UserIdMapper : ((User) -> String) {

    override fun invoke(user: User): String = user.h()
}
