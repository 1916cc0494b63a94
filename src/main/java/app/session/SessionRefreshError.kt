package app.session

import com.sendbird.android.exception.SendbirdException

/**
 * The refresh was answered with an error; the session stays as it was.
 */
class SessionRefreshError(val exception: SendbirdException) : SessionRefreshResult()

/**
 * No new session could be had (no token, the token was refused, or waiting failed): the session
 * is closed once the connection goes down.
 */
class SessionRefreshFailed(val exception: SendbirdException) : SessionRefreshResult()
