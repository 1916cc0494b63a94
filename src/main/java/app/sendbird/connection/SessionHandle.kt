/*
 * Describes a session by its key and state; it counts as open whenever sessionKey is non-null and
 * non-empty.
 */
package app.sendbird.connection

import app.session.SessionRefreshResult
import java.util.concurrent.Future

interface SessionHandle {
    val isOpen: Boolean
        get() = !sessionKey.isNullOrEmpty()
    val isConnecting: Boolean
    val isReady: Boolean
    val sessionKey: String?
    fun getPendingResult(errorCode: Int): Future<SessionRefreshResult>?
}
