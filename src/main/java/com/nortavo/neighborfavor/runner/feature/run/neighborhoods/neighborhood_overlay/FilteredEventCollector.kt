package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import domain.CredentialResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every response except loading ones to the downstream collector.
 */
internal class FilteredEventCollector(
    private val downstream: FlowCollector<ApiResponse<CredentialResult>>
) : FlowCollector<ApiResponse<CredentialResult>> {
  override suspend fun emit(value: ApiResponse<CredentialResult>) {
    // Skips loading responses
    if (value !is ApiResponse.Loading) {
      // Every non-loading response passes on unchanged and in order. An upstream that only ever
      // loads emits nothing.
      downstream.emit(value)
    }
  }
}
