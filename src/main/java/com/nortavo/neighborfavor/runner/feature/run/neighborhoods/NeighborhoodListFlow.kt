/*
 * Presents a flow of neighborhood store responses as a flow of neighborhood lists, with no work
 * done until collect is called.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NeighborhoodListFlow(
        private val upstream: Flow<StoreReadResponse<List<Neighborhood>>?>
    ) : Flow<List<Neighborhood>?> {
        override suspend fun collect(collector: FlowCollector<List<Neighborhood>?>) {
            // Each collection starts the upstream afresh with a new NeighborhoodListCollector, so
            // every response becomes exactly one list or null.
            upstream.collect(NeighborhoodListCollector(collector))
        }
    }
