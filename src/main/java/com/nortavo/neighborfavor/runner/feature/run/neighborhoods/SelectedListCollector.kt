/*
 * Adapts a health-list collector to accept store responses, passing on only each response's data;
 * a null response, or null data, becomes a null list.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import store.ApiResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListCollector(
            private val downstream: FlowCollector<List<NeighborhoodHealth>?>
        ) : FlowCollector<ApiResponse<List<NeighborhoodHealth>>?> {
            override suspend fun emit(value: ApiResponse<List<NeighborhoodHealth>>?) {
                downstream.emit(value?.data)
            }
        }
