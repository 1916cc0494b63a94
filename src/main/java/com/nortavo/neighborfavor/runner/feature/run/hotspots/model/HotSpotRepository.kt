/*
 * Decides whether hotspot data comes from the network or the local store, and allows only one
 * fetch in flight, tracked by a request key. Loading and error states go out on the repository's
 * own subject. A successful fetch is stored in the data store, whose subject emits the success
 * state. A cache hit is re-emitted on the repository subject. `observeHotSpotUpdates` merges both
 * subjects, so observers see every state.
 */
package com.nortavo.neighborfavor.runner.feature.run.hotspots.model

import rx.subjects.BehaviorSubject

import rx.android.schedulers.AndroidSchedulers

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.service.CoreService
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.HashMap
import rx.Observable
import rx.SingleSubscriber
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Repository class to manage data flow for hotspot data
 */
class HotSpotRepository(private val coreService: CoreService,
    private val localDataStore: HotSpotLocalDataStore)
{
    /**
     * Maps a request key to its subscription. It is used here only under FETCH_HOTSPOTS to stop
     * duplicate requests.
     */
    private val subscriptionManager: HashMap<String, Subscription?> = hashMapOf()

    private val hotSpotUpdates: BehaviorSubject<LoadState<GeofenceResponse>> = BehaviorSubject
        .create<LoadState<GeofenceResponse>>()

    /**
     * A missing key, or a stored subscription that has been unsubscribed, counts as not in flight.
     */
    private fun isSubscribed(requestKey: String): Boolean
    {
        subscriptionManager[requestKey]?.let { return !it.isUnsubscribed }

        return false
    }

    fun clearSelectedHotSpot()
    {
        localDataStore.clearSelectedHotSpot()
    }

    fun fetchHotSpots(forceRefresh: Boolean = false)
    {
        if (localDataStore.isExpired() || forceRefresh)
        {
            // A call made while a fetch is still subscribed is dropped, even a forced one, so
            // overlapping timer ticks start only one request.
            if (!isSubscribed(FETCH_HOTSPOTS))
            {
                // Loading is emitted before the request starts, so observers see it before the
                // result.
                hotSpotUpdates.onNext(LoadState.LoadingState)

                val subscription = coreService
                    .getHotSpots()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleSubscriber<GeofenceResponse>()
                    {
                        override fun onSuccess(hotSpots: GeofenceResponse)
                        {
                            // Unsubscribing marks the request finished so the next fetch can
                            // start. Observers get the success state through the store's subject,
                            // not hotSpotUpdates.
                            subscriptionManager[FETCH_HOTSPOTS]?.unsubscribe()
                            localDataStore.setHotSpots(hotSpots)
                        }

                        override fun onError(error: Throwable)
                        {
                            LogHelper.logError(TAG, error, "Error fetching HotSpots")
                            subscriptionManager[FETCH_HOTSPOTS]?.unsubscribe()
                            // The cached response is left in place, so only the error state
                            // reaches observers.
                            hotSpotUpdates.onNext(LoadState.ErrorState(error))
                        }
                    })

                subscriptionManager.put(FETCH_HOTSPOTS, subscription)
            }
        }
        else
        {
            // The null check is only a guard, because isExpired already returns true when nothing
            // is cached.
            localDataStore.getHotSpots()?.let { hotSpotUpdates.onNext(LoadState.SuccessState(it)) }
        }
    }

    fun getHotSpots(): GeofenceResponse?
    {
        return localDataStore.getHotSpots()
    }

    fun getSelectedHotSpot(): Geofence2?
    {
        return localDataStore.getSelectedHotSpot()
    }

    fun observeHotSpotUpdates(): Observable<LoadState<GeofenceResponse>>
    {
        // Both sources are BehaviorSubjects subscribed in order, so a new subscriber first gets
        // the repository's latest state, for example Loading, and then the store's latest Success,
        // when each exists.
        return hotSpotUpdates.mergeWith(localDataStore.observeHotSpots())
    }

    fun selectHotSpot(hotSpotId: String)
    {
        localDataStore.selectHotSpot(hotSpotId)
    }

    companion object {
        const val TAG = "HotSpotRepository"
        const val FETCH_HOTSPOTS = "hotspots"
    }

}
