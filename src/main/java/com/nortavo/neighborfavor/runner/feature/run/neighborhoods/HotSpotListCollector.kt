package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import Ck.p_2
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

internal class HotSpotListCollector(flowCollector: FlowCollector<List<Neighborhood>?>): FlowCollector<p_2<*>?> {
    private val collector = flowCollector

    override suspend fun emit(value: p_2<*>?) {
        // Only the List type is checked at runtime, not the element type. A null value or a null
        // payload passes through as null.
        collector.emit(value?.a() as List<Neighborhood>?)
    }
}
