/*
 * Picks which flow feeds the map for the current map mode. In Markers mode it joins neighborhood
 * updates with health updates into map markers. In NoMarkers mode it emits nothing.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapMode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import zh.B

// flatMapLatest transform: markers only flow while the map shows markers.
private suspend fun NeighborhoodViewModel.neighborhoodModeFlatMap(
    collector: FlowCollector<Any?>,
    mode: MapMode
) {
    return collector.emitAll(
        when (mode) {
            // combine waits until both sources have emitted once, then rebuilds the markers
            // whenever either source changes.
            MapMode.Markers ->
                neighborhoodsUpdates.B().combine(neighborhoodHealthUpdates.B(), MapMarkersCombiner())
            // The empty flow completes at once, so no markers are produced in this mode.
            MapMode.NoMarkers -> emptyFlow()
        }
    )
}
