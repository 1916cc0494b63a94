/*
 * Exposes a flow of store responses as a flow of neighborhood lists. Each collect runs the
 * upstream through a new HotSpotListCollector, which does the conversion.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HotSpotListFlow(flow: Flow<StoreReadResponse<*>?>): Flow<List<Neighborhood>?> {
    private val upstream = flow

    override suspend fun collect(flowCollector: FlowCollector<List<Neighborhood>?>) {
        upstream.collect(HotSpotListCollector(flowCollector))
    }
}
