/*
 * Wraps an upstream flow of credential responses so that each collection subscribes upstream again
 * through a FilteredEventCollector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import domain.CredentialResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream responses for the neighborhood selection overlay event, passed through [FilteredEventCollector].
 */
internal class EventFilterFlow(
    private val upstream: Flow<ApiResponse<CredentialResult>>
) : Flow<ApiResponse<CredentialResult>> {
  override suspend fun collect(collector: FlowCollector<ApiResponse<CredentialResult>>) {
    // The FilteredEventCollector drops loading responses before they reach the caller's collector.
    upstream.collect(FilteredEventCollector(collector))
  }
}
