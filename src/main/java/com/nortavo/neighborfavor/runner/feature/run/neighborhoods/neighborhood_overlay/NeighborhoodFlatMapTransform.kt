/*
 * Maps a market to the neighborhood store's stream for NeighborhoodKey(market.id) and forwards all
 * of its emissions, or emits a single null when the market is null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class NeighborhoodFlatMapTransform(
	private val model: NeighborhoodOverlayViewModel
) : suspend (FlowCollector<Any?>, Market?) -> Unit {

	override suspend operator fun invoke(
		flowCollector: FlowCollector<Any?>,
		market: Market?,
	): Unit {
		val flow = if (market != null) {
			// refresh = false lets Store serve cached data without forcing a network fetch.
			model.neighborhoodStore.stream(
				StoreReadRequest.cached(NeighborhoodKey(market.id), false)
			)
		} else
	{
			flowOf(null)
		}
		// emitAll suspends until this inner flow completes or is cancelled.
		flowCollector.emitAll(flow)
		return Unit
	}
}
