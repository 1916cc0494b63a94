package app.session2

import android.content.Context
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.user.User
import event.dispatch.EventDispatcher

/**
 * Keeps the logged-in user on the connection manager: set on login (a newer copy of the same user
 * only updates it), cleared on logout.
 */
class UserSessionManager(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    private val eventDispatcher: EventDispatcher
) {
    val currentUser: User?
        get() = connectionManager.currentUser

    @Synchronized
    fun login(user: User) {
        val current = connectionManager.currentUser
        if (current != null && current.userId == user.userId) {
            current.n(user)
        } else {
            connectionManager.currentUser = user
        }
    }

    @Synchronized
    fun logout() {
        connectionManager.currentUser = null
    }
}
