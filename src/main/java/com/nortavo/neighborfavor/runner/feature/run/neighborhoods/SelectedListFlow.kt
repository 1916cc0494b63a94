/*
 * Presents a flow of neighborhood health store responses as a flow of health lists, doing nothing
 * until it is collected.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListFlow(
        private val upstream: Flow<StoreReadResponse<List<NeighborhoodHealth>>?>
    ) : Flow<List<NeighborhoodHealth>?> {
        override suspend fun collect(collector: FlowCollector<List<NeighborhoodHealth>?>) {
            // Each collection subscribes to the upstream again through a new
            // SelectedListCollector, emitting one list or null per response.
            upstream.collect(SelectedListCollector(collector))
        }
    }
