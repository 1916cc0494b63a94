package app.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

/**
 * Gets one page of a user list query: the users, or the error the page failed with.
 */
fun interface UserListHandler {
    fun onResult(users: List<User>?, e: SendbirdException?)
}
