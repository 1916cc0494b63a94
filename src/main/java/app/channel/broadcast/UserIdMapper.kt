package app.channel.broadcast

import com.sendbird.android.user.User

/**
 * A stateless singleton, so one instance can be shared by every caller.
 * Public counterpart of UserIdExtractor that returns user.h() for a User.
 */
object UserIdMapper : ((User) -> String) {

    override fun invoke(user: User): String = user.h()
}
