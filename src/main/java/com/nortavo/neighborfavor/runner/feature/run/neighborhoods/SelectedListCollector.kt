/*
 * Adapts a collector of neighborhood health lists so it can receive store responses, forwarding
 * only each response's data.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListCollector(
            private val downstream: FlowCollector<List<NeighborhoodHealth>?>
        ) : FlowCollector<StoreReadResponse<List<NeighborhoodHealth>>?> {
            override suspend fun emit(value: StoreReadResponse<List<NeighborhoodHealth>>?) {
                // A null response, or one carrying no data such as loading or error, is forwarded
                // downstream as null.
                downstream.emit(value?.dataOrNull())
            }
        }
