package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import Ck.p_2
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to the upstream anew and passes every item through HotSpotListCollector.
 */
internal class HotSpotListFlow(flow: Flow<p_2<*>?>): Flow<List<Neighborhood>?> {
    private val upstream = flow

    override suspend fun collect(flowCollector: FlowCollector<List<Neighborhood>?>) {
        upstream.collect(HotSpotListCollector(flowCollector))
    }
}
