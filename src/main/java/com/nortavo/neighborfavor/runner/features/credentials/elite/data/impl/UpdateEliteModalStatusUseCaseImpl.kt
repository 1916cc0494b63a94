/*
 * Stores or clears the elite modal status in the preferences store of the signed-in user, and
 * skips the write when no authenticated session is found.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import androidx.datastore.preferences.core.edit
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger
import elite.metrics.EliteModalStatusStore
import session.UserSession
import session.UserSessionProvider

class UpdateEliteModalStatusUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val runnerMetricsDataStoreProvider: RunnerMetricsDataStoreProvider,
) : EliteModalStatusStore {
    override suspend operator fun invoke(status: EliteModalStatus?) {
        // firstOrNull gives null only if the session flow completes without ever emitting an
        // authenticated session. If the flow stays open, this call keeps waiting.
        val auth = userSessionProvider.session
            .filterIsInstance<UserSession.AuthenticatedSession>()
            .firstOrNull()
        // Nothing is written in this case, and the warning is the only record of it.
        if (auth == null) {
            Logger.warn("auth was null, unable to update EliteModalStatus")
            return
        }
        runnerMetricsDataStoreProvider
            .getDataStore(auth.user.id)
            .edit { prefs ->
                // A null status clears the stored value
                if (status == null) {
                    prefs.remove(EliteDataStoreKeys.eliteModalStatusKey)
                } else {
                    // The status is kept as its name string under a single shared key.
                    prefs[EliteDataStoreKeys.eliteModalStatusKey] = status.name
                }
            }
    }
}
