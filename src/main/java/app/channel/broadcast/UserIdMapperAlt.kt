/*
 * Public function object that maps a User to the string returned by its h().
 */
package app.channel.broadcast

import com.sendbird.android.user.User

object UserIdMapperAlt : (User) -> String {
    override fun invoke(user: User): String {
        return user.h()
    }
}
