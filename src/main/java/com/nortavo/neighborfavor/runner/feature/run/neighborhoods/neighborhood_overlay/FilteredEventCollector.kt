package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import api.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every response except loading ones to the downstream collector.
 */
internal class FilteredEventCollector(
    private val downstream: FlowCollector<ApiResponse<GetRemovableRestrictedProductsUseCase>>
) : FlowCollector<ApiResponse<GetRemovableRestrictedProductsUseCase>> {
  override suspend fun emit(value: ApiResponse<GetRemovableRestrictedProductsUseCase>) {
    // Skips loading responses
    if (value !is ApiResponse.Loading) {
      // Every non-loading response passes on unchanged and in order. An upstream that only ever
      // loads emits nothing.
      downstream.emit(value)
    }
  }
}
