/*
 * Mirrors the current user id into a logger-wide "user_id" field. initialize collects the session
 * flow and maps each session to an id, or null when signed out. It updates the field and logs only
 * when that id changes.
 */
package app.observability

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.flow.CoroutineLauncher
import app.logging2.Logger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import session.UserSession
import session.UserSessionProvider
import startup.Initializer

class UserSessionLogger(
    private val userSessionProvider: UserSessionProvider,
    private val applicationLifecycle: Lifecycle,
) : Initializer {
    override fun initialize() {
        with(CoroutineLauncher) {
            // The collection runs in the lifecycle's coroutineScope and stops when that lifecycle
            // is destroyed.
            applicationLifecycle.coroutineScope.launch {
                userSessionProvider.session
                    .map { session ->
                        when (session) {
                            is UserSession.AuthenticatedSession -> session.user.id
                            // distinctUntilChanged compares these mapped ids, so a new
                            // AuthenticatedSession carrying the same user id produces no update or
                            // log line.
                            UserSession.Unauthenticated -> null
                        }
                    }.distinctUntilChanged()
                    .onEach { userId ->
                        if (userId == null) {
                            // Clearing the field on sign-out keeps later log entries from carrying
                            // a stale user id.
                            Logger.removeField("user_id")
                        } else {
                            Logger.putField("user_id", userId)
                        }

                        Logger.debugWithFields(TAG, "User session has changed: userId = $userId")
                    }.collect()
            }
        }
    }

    private companion object {
        private const val TAG = "UserSessionLogger"
    }
}
