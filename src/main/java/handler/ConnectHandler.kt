package handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

/**
 * Told once when a connect attempt ends: the user on success (or the cached user with the error),
 * else the error.
 */
fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
