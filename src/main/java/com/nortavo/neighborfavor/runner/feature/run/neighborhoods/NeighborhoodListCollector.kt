/*
 * Adapts a collector of neighborhood lists so it can receive store responses, passing along only
 * each response's data.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

internal class NeighborhoodListCollector(
            private val downstream: FlowCollector<List<Neighborhood>?>
        ) : FlowCollector<StoreReadResponse<List<Neighborhood>>?> {
            override suspend fun emit(value: StoreReadResponse<List<Neighborhood>>?) {
                // A null response, or one without data such as loading or error, reaches
                // downstream as null.
                downstream.emit(value?.dataOrNull())
            }
        }
