package app.channel.broadcast

import com.sendbird.android.user.User

/**
 * Public counterpart of UserIdExtractor that returns user.h() for a User.
 */
object UserIdMapper : (User) -> String {
    override fun invoke(user: User): String {
        return user.h()
    }
}
