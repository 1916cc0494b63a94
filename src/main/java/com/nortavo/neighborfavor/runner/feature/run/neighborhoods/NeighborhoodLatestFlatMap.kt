/*
 * Builds the flow of neighborhood health data for a given market. It reads through the
 * neighborhood health store, keyed by the market's id, and forwards every value into the caller's
 * collector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: streams the neighborhood health of the latest market.
private suspend fun NeighborhoodViewModel.neighborhoodLatestFlatMap(
    collector: FlowCollector<Any?>,
    market: Market
) {
    // emitAll suspends until the store stream ends, so each market keeps its stream open until the
    // flatMapLatest caller cancels it. The false flag asks Store not to force a fresh fetch.
    collector.emitAll(
        neighborhoodHealthStore.stream(
            StoreReadRequest.cached(NeighborhoodHealthKey(marketId = market.id), false)
        )
    )
}
