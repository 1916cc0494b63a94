/*
 * Applies each UI event to the fragment only once the map view has a non-zero width and height,
 * and logs and drops earlier emissions. MapLayoutListener replays the latest state after the first
 * sized layout, so that state still reaches the fragment.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.utils.LogHelper.logMessage
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateEventCollector(private val fragment: NeighborhoodsRootMapFragment) :
    FlowCollector<NeighborhoodViewModel.RunUIEvent?> {
    override suspend fun emit(value: NeighborhoodViewModel.RunUIEvent?) {
        val mapWidth = fragment.binding.neighborhoodsMapView.width
        val mapHeight = fragment.binding.neighborhoodsMapView.height
        // Example: a 0 x 800 map logs and skips the event, while a 1080 x 800 map applies it.
        if (mapWidth > 0 && mapHeight > 0) {
            // A null event passes the size check but changes nothing.
            value?.let { fragment.mapStateToUi(it) }
        } else {
            logMessage("BAL-2375: skipping neighborhoodViewModel.uiState emission because map size is $mapWidth x $mapHeight: event = $value")
        }
    }
}
