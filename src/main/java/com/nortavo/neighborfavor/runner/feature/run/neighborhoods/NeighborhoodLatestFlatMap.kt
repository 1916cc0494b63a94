package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import Ck.o_2
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// flatMapLatest transform: streams the neighborhood health of the latest market.
private suspend fun NeighborhoodViewModel.neighborhoodLatestFlatMap(
    collector: FlowCollector<Any?>,
    market: Market
) {
    // Suspends until the health stream ends. In flatMapLatest a newer market cancels this
    // collection, so only the latest market's health is emitted.
    collector.emitAll(
        neighborhoodHealthStore.a(
            o_2.e.a(NeighborhoodHealthKey(marketId = market.id), false)
        )
    )
}
