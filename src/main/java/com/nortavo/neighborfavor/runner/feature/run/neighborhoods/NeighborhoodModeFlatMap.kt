/*
 * Emits map markers into the given collector based on the map's lifecycle: when ready, it combines
 * neighborhood and neighborhood-health updates through MapMarkersCombiner; when destroyed, it
 * emits nothing.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

// flatMapLatest transform: markers only flow while the map shows markers.
private suspend fun NeighborhoodViewModel.neighborhoodModeFlatMap(
    collector: FlowCollector<Any?>,
    mode: MapLifecycleEvent
) {
    return collector.emitAll(
        when (mode) {
            // A null update or one without data becomes an empty collection, so markers get built
            // from empty input. Combine emits only after both sources have emitted once.
            MapLifecycleEvent.Ready ->
                _neighborhoodsUpdates.map { it?.dataOrNull().orEmpty() }
                    .combine(_neighborhoodHealthUpdates.map { it?.dataOrNull().orEmpty() }, MapMarkersCombiner::combine)
            // The empty flow completes at once, so emitAll returns without emitting anything.
            MapLifecycleEvent.Destroyed -> emptyFlow()
        }
    )
}
