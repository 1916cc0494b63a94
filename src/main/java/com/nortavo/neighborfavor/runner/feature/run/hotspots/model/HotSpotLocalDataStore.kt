/*
 * Keeps the latest GeofenceResponse in memory, publishes each non-null one to observers, and
 * tracks one geofence selected by id.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots.model

import rx.subjects.BehaviorSubject

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import rx.Observable

/**
 * Data-store to hold local hotspots data
 */
class HotSpotLocalDataStore()
{
    /**
     * A BehaviorSubject replays its last SuccessState to each new subscriber, but nothing is
     * emitted until setHotSpots gets a non-null value.
     */
    private val hotSpotsSubject: BehaviorSubject<LoadState<GeofenceResponse>> =
        BehaviorSubject.create<LoadState<GeofenceResponse>>()

    private var hotSpots: GeofenceResponse? = null

    private var selectedHotSpot: Geofence2? = null

    fun isExpired(): Boolean
    {
        hotSpots?.let {
            // Missing data or an empty expiry string counts as expired. For example, with an
            // expiry of 1000 ms, a current time of 1000 is already expired.
            return if (it.getExpiredAt().isEmpty()) true else System.currentTimeMillis() >= it.getExpiredAtMillis()
        } ?: return true
    }

    fun clearSelectedHotSpot()
    {
        selectedHotSpot = null
    }

    fun getHotSpots(): GeofenceResponse?
    {
        return hotSpots
    }

    fun getSelectedHotSpot(): Geofence2?
    {
        return selectedHotSpot
    }

    fun observeHotSpots(): Observable<LoadState<GeofenceResponse>>
    {
        return hotSpotsSubject.asObservable()
    }
    
    fun setHotSpots(value: GeofenceResponse?)
    {
        hotSpots = value

        // A null value clears the cache without emitting, so observers keep the previous state.
        value?.let {
            hotSpotsSubject.onNext(LoadState.SuccessState(it))
        }
    }

    fun selectHotSpot(id: String)
    {
        // Becomes null when nothing is cached or no geofence has this id. The selection is not
        // re-resolved when setHotSpots later replaces the data.
        selectedHotSpot = hotSpots?.let { hotSpots ->
            hotSpots.getGeofences()?.let { geofenceList ->
                geofenceList.firstOrNull { geofence2 -> geofence2.getId() == id }
            }

        }
    }
}
