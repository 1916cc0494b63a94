/*
 * Declares session operations: requesting a token through a requester, exposing a list of
 * services, applying a refresh result, and checking whether a session key is valid.
 */
package app.database

import app.connection.SessionTokenRequester
import app.session.SessionKeyInfo
import app.session.SessionRefreshResult
import com.sendbird.android.internal.constant.Service

interface SessionManager {

    fun requestToken(sessionTokenRequester: SessionTokenRequester)

    val services: List<Service>

    fun applyRefreshResult(refreshResult: SessionRefreshResult)

    fun isKeyValid(sessionKeyInfo: SessionKeyInfo): Boolean

}
