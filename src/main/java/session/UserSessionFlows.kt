package session

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Runs [transform] for the id of each signed-in user; a change of session cancels the previous
 * flow, and while nobody is signed in nothing is emitted.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> UserSessionProvider.flatMapUserId(transform: (String) -> Flow<T>): Flow<T> =
    session.flatMapLatest { current ->
        when (current) {
            is UserSession.AuthenticatedSession -> transform(current.user.id)
            UserSession.Unauthenticated -> emptyFlow()
        }
    }
