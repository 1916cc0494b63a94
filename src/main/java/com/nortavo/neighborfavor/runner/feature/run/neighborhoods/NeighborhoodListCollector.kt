/*
 * Adapts a neighborhood-list collector to accept store responses, passing on only each response's
 * data; a null response, or null data, becomes a null list.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import store.ApiResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

internal class NeighborhoodListCollector(
            private val downstream: FlowCollector<List<Neighborhood>?>
        ) : FlowCollector<ApiResponse<List<Neighborhood>>?> {
            override suspend fun emit(value: ApiResponse<List<Neighborhood>>?) {
                downstream.emit(value?.data)
            }
        }
