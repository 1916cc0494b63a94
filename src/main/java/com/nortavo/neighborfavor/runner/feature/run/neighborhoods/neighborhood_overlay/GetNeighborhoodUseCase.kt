package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import app.store.async.mapData
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Observes a single neighborhood of a market through the neighborhood store.
 */
class GetNeighborhoodUseCase(
    private val neighborhoodStore: Store<NeighborhoodKey, List<Neighborhood>>,
) {
    /**
     * Streams the store's responses for [marketId], each mapped to the neighborhood with [neighborhoodId].
     * Throws [NoSuchElementException] when the loaded list has no such neighborhood.
     */
    fun observeNeighborhoods(
        neighborhoodId: Int,
        marketId: String,
        refresh: Boolean = false,
    ): Flow<StoreReadResponse<Neighborhood>> =
        neighborhoodStore
            .stream(
                StoreReadRequest.cached(
                    key = NeighborhoodKey(marketId),
                    refresh = refresh,
                ),
            ).map { apiResponse ->
                apiResponse.mapData { neighborhoods -> neighborhoods.first { it.id == neighborhoodId } }
            }
}
