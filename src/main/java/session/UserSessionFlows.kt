package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The flow [block] builds for the signed-in user's id. Nothing is emitted while signed out, and a
 * new session cancels the previous user's flow.
 */
fun <T> UserSessionProvider.flowForUser(block: (userId: String) -> Flow<T>): Flow<T> =
    session.filterIsInstance<UserSession.AuthenticatedSession>()
        .flatMapLatest { authenticated -> block(authenticated.user.id) }
