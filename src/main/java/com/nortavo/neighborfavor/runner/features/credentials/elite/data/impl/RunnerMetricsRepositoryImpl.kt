/*
 * Implements MetricsRequester. The user id comes from userSessionProvider through flatMapUserId,
 * the caller's requestBuilder turns it into a read request, and the Store's stream emits the
 * responses.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import kotlinx.coroutines.flow.Flow
import elite.metrics.EliteCredentialsKey
import elite.metrics.MetricsRequester
import elite.metrics.RunnerMetricsResponse
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import session.UserSessionProvider
import session.flatMapUserId

/**
 * Each user id's key and read policy, such as cached or fresh, come entirely from requestBuilder.
 * This class adds no caching of its own.
 */
class RunnerMetricsRepositoryImpl(
    private val userSessionProvider: UserSessionProvider,
    private val runnerMetricsStore: Store<EliteCredentialsKey, RunnerMetricsResponse>,
) : MetricsRequester {
    // Streams the metrics store for whichever user is currently signed in.
    override fun fetchMetrics(
        requestBuilder: (String) -> StoreReadRequest<EliteCredentialsKey>,
    ): Flow<StoreReadResponse<RunnerMetricsResponse>> =
        userSessionProvider.flatMapUserId { userId ->
            runnerMetricsStore.stream(
                requestBuilder(userId)
            )
        }
}
