/*
 * Exposes the repository's merged stream of hotspot load states, which carries loading and error
 * states from fetches and success states carrying the response data.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots

import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import rx.Observable

class HotSpotUpdatesProvider(private val hotSpotRepository: HotSpotRepository)
{
    fun observeHotSpotUpdates(): Observable<LoadState<GeofenceResponse>>
    {
        return hotSpotRepository.observeHotSpotUpdates()
    }
}
