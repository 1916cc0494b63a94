package userprofile

import kotlinx.coroutines.flow.first
import session.UserSession
import session.UserSessionProvider

/**
 * Reads the runner id from the current user session; null while nobody is signed in.
 */
class ProfileRepositoryImpl(
    private val userSessionProvider: UserSessionProvider,
) : ProfileRepository {
    override suspend fun getRunnerId(): String? =
        (userSessionProvider.session.first() as? UserSession.AuthenticatedSession)?.user?.id
}
