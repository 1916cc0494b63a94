package app.token

import com.sendbird.android.exception.SendbirdException

/**
 * The app's session listener: asked for a new access token when the session needs one, and told
 * when the session is refreshed, fails to refresh or is closed.
 */
interface SessionTokenCallback {
    fun onTokenRequired(sessionTokenRequester: SessionTokenRequester)

    fun onSessionClosed()

    fun onSessionRefreshed()

    fun onSessionError(sendbirdException: SendbirdException)
}
