/*
 * Forwards the data of each store response as a neighborhood list. A null response, or one without
 * data such as loading or error, reaches downstream as null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

internal class HotSpotListCollector(flowCollector: FlowCollector<List<Neighborhood>?>): FlowCollector<StoreReadResponse<*>?> {
    private val collector = flowCollector

    override suspend fun emit(value: StoreReadResponse<*>?) {
        collector.emit(value?.dataOrNull() as List<Neighborhood>?)
    }
}
