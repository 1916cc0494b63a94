package app.session

import app.sendbird.connection.SessionHandle
import event.dispatch.CommandListener

/**
 * isLoggedIn is true only when a session exists and its first service is Feed.
 */
interface SessionHolder : SessionHandle, CommandListener {
    val session: Session?

    fun isLoggedIn(): Boolean = session?.isFeedActive() == true
}
