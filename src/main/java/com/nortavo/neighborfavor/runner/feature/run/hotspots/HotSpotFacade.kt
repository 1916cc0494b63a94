/*
 * Passes hotspot selection calls straight to the repository, which keeps the selected geofence in
 * its local data store. A selection lasts until it is cleared or another id is selected.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots

import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2

class HotSpotFacade(private val hotSpotRepository: HotSpotRepository)
{
    fun clearSelectedHotSpot()
    {
        hotSpotRepository.clearSelectedHotSpot()
    }

    fun getSelectedHotSpot(): Geofence2?
    {
        return hotSpotRepository.getSelectedHotSpot()
    }

    fun selectHotSpot(id: String)
    {
        hotSpotRepository.selectHotSpot(id)
    }
}
