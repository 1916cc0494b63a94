/*
 * Turns a market into the stream of neighborhood store responses for that market and forwards
 * every response to the given collector, suspending until that stream ends or the collecting
 * coroutine is cancelled.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestNeighborhoods(
                private val viewModel: NeighborhoodViewModel
            ) {
                suspend fun transform(
                    collector: FlowCollector<Any?>,
                    market: Market
                ) {
                    // Keyed by the market id; with refresh = false, cached data is served without
                    // forcing a new fetch.
                    val flow = viewModel.neighborhoodStore.stream(
                        StoreReadRequest.cached(NeighborhoodKey(market.id), refresh = false)
                    )
                    collector.emitAll(flow)
                }
            }
