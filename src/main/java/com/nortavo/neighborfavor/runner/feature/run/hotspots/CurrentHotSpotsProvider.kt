/*
 * Reads the hotspot response that the repository currently has cached, without starting any
 * network fetch, so it returns null until a fetch has stored data.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots

import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse

class CurrentHotSpotsProvider(private val hotSpotRepository: HotSpotRepository)
{
    fun getCurrentHotSpots(): GeofenceResponse?
    {
        return hotSpotRepository.getHotSpots()
    }
}
