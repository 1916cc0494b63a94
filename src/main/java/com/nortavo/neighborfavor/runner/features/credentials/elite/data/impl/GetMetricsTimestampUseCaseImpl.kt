/*
 * Provides, for a given screen, the instant stored in the signed-in user's metrics DataStore,
 * emitted again whenever that store's preferences or the session change.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import elite.metrics.MetricScreen
import elite.metrics.MetricTimestampSource
import session.UserSession
import session.UserSessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.time.Instant

class GetMetricsTimestampUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val runnerMetricsDataStoreProvider: RunnerMetricsDataStoreProvider
) : MetricTimestampSource {
    override fun timestampFor(screen: MetricScreen): Flow<Instant?> {
        // Sessions that are not authenticated are skipped. The screen decides the key, a missing
        // key yields null, and Instant.parse expects ISO-8601 text.
        return userSessionProvider.session.filterIsInstance<UserSession.AuthenticatedSession>()
            .flatMapLatest { session ->
            runnerMetricsDataStoreProvider.getDataStore(session.user.id).data.map { preferences ->
                preferences[screen.dataStoreKey()]?.let { Instant.parse(it) }
            }
        }
    }
}
