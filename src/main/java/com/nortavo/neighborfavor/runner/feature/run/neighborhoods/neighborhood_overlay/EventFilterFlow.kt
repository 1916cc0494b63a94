/*
 * Wraps an upstream response flow so that each collection collects it again. Every emitted
 * response is routed through FilteredEventCollector before the caller's collector sees it.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import api.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream responses for the neighborhood selection overlay event, passed through [FilteredEventCollector].
 */
internal class EventFilterFlow(
    private val upstream: Flow<ApiResponse<GetRemovableRestrictedProductsUseCase>>
) : Flow<ApiResponse<GetRemovableRestrictedProductsUseCase>> {
  override suspend fun collect(collector: FlowCollector<ApiResponse<GetRemovableRestrictedProductsUseCase>>) {
    // Loading responses stop inside the wrapper; all others reach the given collector in upstream
    // order.
    upstream.collect(FilteredEventCollector(collector))
  }
}
