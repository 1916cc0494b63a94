/*
 * Finds the first GeofenceUi of a given type among the repository's cached hotspots.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots

import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceUi

class HotSpotTypeFinder(private val hotSpotRepository: HotSpotRepository) {

    fun findHotSpotByType(type: String): GeofenceUi? {
        hotSpotRepository.getHotSpots()?.let { hotSpots ->
            hotSpots.getGeofenceUi()?.let { geofenceUi ->
                return geofenceUi.firstOrNull { it.type == type }
            }
        }
        // Reached when there are no hotspots, no UI list, or no entry of that type.
        return null
    }
}
