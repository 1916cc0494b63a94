/*
 * Streams the neighborhood health list from the store for a caller-supplied read request and
 * reduces each emitted response to the single entry whose neighborhoodId matches the caller's
 * active neighborhood.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain.usecase

import app.store.async.mapData
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveNeighborhoodHealthUseCase(
    private val neighborhoodHealthStore: Store<NeighborhoodHealthKey, List<NeighborhoodHealth>>
) {
    /**
     * The store key comes only from request, so activeNeighborhoodId filters the result and never
     * changes what is loaded.
     */
    operator fun invoke(
        activeNeighborhoodId: Int,
        request: StoreReadRequest<NeighborhoodHealthKey>
    ): Flow<StoreReadResponse<NeighborhoodHealth>> {
        // Each emission is mapped on its own: a list with ids 3 and 7 and activeNeighborhoodId 7
        // yields the entry for 7, while a list with no match makes first throw
        // NoSuchElementException inside the flow.
        return neighborhoodHealthStore.stream(request)
            .map { response ->
                // Narrows the response data down to the active neighborhood's entry
                response.mapData { data ->
                    data.first { it.neighborhoodId == activeNeighborhoodId }
                }
            }
    }
}
