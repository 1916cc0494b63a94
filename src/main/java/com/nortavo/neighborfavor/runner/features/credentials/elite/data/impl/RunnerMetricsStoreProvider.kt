/*
 * Builds a Store5 store whose fetcher calls the metrics service with the key's user id and maps
 * the returned DTO to the domain model through RunnerMetricsMapper.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import elite.metrics.EliteCredentialsKey
import elite.metrics.RunnerMetricsResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder

class RunnerMetricsStoreProvider(
    private val runnerMetricsService: RunnerMetricsService,
    private val toDomain: RunnerMetricsMapper,
) {
    /**
     * by lazy is synchronized by default, so concurrent first reads still build only one Store per
     * provider.
     */
    val runnerMetricsStore: Store<EliteCredentialsKey, RunnerMetricsResponse> by lazy {
        val eliteRunnerFetcher = Fetcher.of { key: EliteCredentialsKey ->
            toDomain(runnerMetricsService.getRunnerMetrics(userId = key.userId))
        }

        StoreBuilder
            .from(
                fetcher = eliteRunnerFetcher,
            )
            .build()
    }
}
