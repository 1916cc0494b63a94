/*
 * Provides the signed-in user's stored elite modal status as a flow. The value is read from that
 * user's metrics DataStore, and a new value is emitted whenever the preferences or the session
 * change.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import elite.metrics.EliteModalStatusProvider
import session.UserSession
import session.UserSessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetEliteModalStatusUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val runnerMetricsDataStoreProvider: RunnerMetricsDataStoreProvider
) : EliteModalStatusProvider {

    override fun invoke(): Flow<EliteModalStatus?> {
        // Only authenticated sessions get through. When a new one arrives, flatMapLatest cancels
        // collection of the previous user's store, so values never mix users.
        return userSessionProvider.session.filterIsInstance<UserSession.AuthenticatedSession>()
            .flatMapLatest { session ->
            runnerMetricsDataStoreProvider.getDataStore(session.user.id).data.map { preferences ->
                preferences[EliteDataStoreKeys.eliteModalStatusKey]?.let {
                    // A missing key yields null. A stored string that names no enum constant makes
                    // valueOf throw, which ends the flow.
                    EliteModalStatus.valueOf(
                        it
                    )
                }
            }
        }
    }
}
