package app.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.RestrictedUser

/**
 * Gets one page of a banned- or muted-user query: the users, or the error the page failed with.
 */
fun interface RestrictedUserListHandler {
    fun onResult(users: List<RestrictedUser>?, e: SendbirdException?)
}
