/*
 * Turns a flow of store read responses for active neighborhood health into a flow of nullable
 * health values, logging the error of any failed response before passing its data on.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs a failed active neighborhood health response and forwards its data.
 */
internal class ActiveHealthResultCollector(
    private val collector: FlowCollector<NeighborhoodHealth?>,
) : FlowCollector<ApiResponse<NeighborhoodHealth>> {
  override suspend fun emit(value: ApiResponse<NeighborhoodHealth>) {
    handleHealthResult(value)
  }

  private suspend fun handleHealthResult(response: ApiResponse<NeighborhoodHealth>) {
    // An exception response gives its throwable; any other response falls back to its error
    // message, which is null when the response is not an error.
    val error = (response as? ApiResponse.Error.Exception)?.error ?: response.errorMessageOrNull()
    if (error != null) {
      LogHelper.log(
          "NeighborhoodOverlayViewModel",
          "failed getting active neighborhood health: $error"
      )
    }

    // Runs for every response, so loading and error responses reach downstream as null.
    collector.emit(response.dataOrNull())
  }
}
