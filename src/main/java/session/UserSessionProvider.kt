package session

import kotlinx.coroutines.flow.Flow

/**
 * The current [UserSession], replayed to each new collector and then every change.
 */
interface UserSessionProvider {
    val session: Flow<UserSession>
}
