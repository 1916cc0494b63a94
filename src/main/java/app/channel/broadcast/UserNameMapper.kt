/*
 * Stateless singleton that maps each User to the string returned by h().
 */
package app.channel.broadcast

import com.sendbird.android.user.User

internal object UserNameMapper : ((User) -> String) {

    override fun invoke(user: User): String = user.h()
}
