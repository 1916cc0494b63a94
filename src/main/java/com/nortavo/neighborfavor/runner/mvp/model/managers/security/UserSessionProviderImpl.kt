/*
 * Combines the user stream with the stored API token to produce the current user session, and
 * shares the result across the app.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import app.flow.FlowHelpers
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import session.UserSession
import session.UserSessionProvider

internal class UserSessionProviderImpl(
    userManager: UserManager2,
    appScope: CoroutineScope,
    encryptedPreferencesManager: EncryptedPreferencesManager,
) : UserSessionProvider {

    /**
     * Replay of 1 gives late subscribers the latest session. WhileSubscribed stops the combined
     * upstream when no one collects. distinctUntilChanged suppresses equal consecutive sessions,
     * for example when a token is re-emitted unchanged for the same user.
     */
    override val session =
        FlowHelpers.shareIn(
            combine(
                userManager.getUserObservable().asFlow(),
                encryptedPreferencesManager.apiV5TokenFlow,
            ) { user, token ->
                if (token == null || user == null) {
                    // A missing token or a missing user is enough on its own to treat the session
                    // as logged out.
                    UserSession.Unauthenticated
                } else {
                    UserSession.AuthenticatedSession(token, UserSession.AuthenticatedSession.Identity.Runner(user.id))
                }
            }.distinctUntilChanged(),
            appScope,
            SharingStarted.WhileSubscribed(),
            1,
        )
}
