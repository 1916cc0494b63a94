/*
 * While the runner is clocked in, this watches location and the current favors, picks a distance
 * band for the nearest active favor, and runs a high-precision location stream for that band. Each
 * high-precision fix is republished through the location repository. The pipeline starts from the
 * constructor on the app scope. A favor counts only in the LEAVING_STORE or AT_DOOR stage and only
 * when both points have coordinates. When no band applies, no high-precision stream runs, and
 * errors are logged by the catch operators.
 */
package com.nortavo.neighborfavor.runner.services.location

import android.location.Location
import app.flow.CoroutineLauncher.launches
import app.mapping.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.interactor.whileClockedIn
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

class HighPrecisionLocationManager(
    private val favorRepository: FavorRepository,
    private val locationRepository: LocationRepository,
    private val highPrecisionLocationApi: HighPrecisionLocationApi,
    private val runSessionUpdatesInteractor: ClockedInObserver,
    private val locationFeatureFlag: LocationFeatureFlag,
    appScope: CoroutineScope
) {
    companion object {
        private const val DELAY_IN_SECONDS = 5
        private const val RETRY_COUNT = 5
        private const val TAG = "HighPrecisionLocationManager"
    }

    init {
        appScope.launches {
            // Suspends until the clocked-in pipeline's collection ends.
            subscribeToFavorAndLocationUpdates()
        }
    }

    object DistanceCalculator {
        fun distanceMeters(first: LatLng, second: LatLng): Float {
            val results = FloatArray(1)
            // distanceBetween writes the distance in meters into results[0].
            Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results)
            return results[0]
        }
    }

    private suspend fun subscribeToFavorAndLocationUpdates() {
        runSessionUpdatesInteractor
            .whileClockedIn {
                locationRepository.getLocationAsSingle(
                    retryDelaySeconds = DELAY_IN_SECONDS,
                    retryCount = RETRY_COUNT
                ).filter { it != LocationRepository.SENTINEL }
                    .combine(favorRepository.currentFavors().asFlow()) { location, favors ->
                        calculateDistanceBands(location, favors!!)
                    }
                    .distinctUntilChanged()
                    .flatMapLatest(::getHighPrecisionLocationUpdatesFlow)
                    .catch { e -> LogHelper.log(TAG, e.toString()) }
            }
            .collect {
                locationRepository.publishLocation(it)
            }
    }

    private fun getHighPrecisionLocationUpdatesFlow(band: DistanceBand?): Flow<Location> {
        return if (band != null) {
            highPrecisionLocationApi.locationUpdates(band)
                .catch { e -> LogHelper.log(TAG, e.toString()) }
        } else {
            emptyFlow()
        }
    }

    private suspend fun calculateDistanceBands(lastLocationUpdateReceived: Location, favors: List<Favor>): DistanceBand? {
        // Inactive favors and favors with unresolvable coordinates give null and are skipped, so
        // an empty result means no band.
        val shortestDistanceKeysToDistance =
            favors.mapNotNull { favor ->
                distanceToFavor(favor, lastLocationUpdateReceived)?.let {
                    favor to it
                }
            }.minByOrNull { it.second }

        val shortestDistance = shortestDistanceKeysToDistance?.second
        // The config is fetched again on every combined emission.
        val locationConfig = locationFeatureFlag.fetchLocationConfig()

        // This chooses the tightest band that still covers the distance. For example, with a
        // distance of 40 and bands of 50, 100 and 200, the filter keeps all three and 50 is
        // chosen. With a distance of 300 none pass and the result is null.
        return shortestDistance?.let { distance ->
            locationConfig.distanceBands
                ?.filter { it.remainingDistanceMeters >= distance }
                ?.minByOrNull { it.remainingDistanceMeters }
        }
    }

    // Returns 0 when either point is missing.
    private fun distanceBetween(first: LatLng?, second: LatLng?): Float {
        if (first != null && second != null) {
            return DistanceCalculator.distanceMeters(first, second)
        }
        return 0f
    }

    private fun distanceToFavor(favor: Favor, lastLocationUpdateReceived: Location): Float? {
        return if (isActiveStage(favor)) {
            distanceToDeliveryAddress(favor, lastLocationUpdateReceived.toLatLng())
        } else {
            null
        }
    }

    private fun distanceToDeliveryAddress(favor: Favor, runnerLatLong: LatLng?): Float? {
        val favorDeliveryAddress = favor.deliveryAddress.toLatLng()

        // The inner return statements exit the function directly, so only the final branch
        // supplies the if-expression's value.
        return if (runnerLatLong == null) {
            LogHelper.log(TAG, "LastLocationUpdateReceived LatLng is NULL")
            return null
        } else if (favorDeliveryAddress == null) {
            LogHelper.log(TAG, "CurrentFavor DeliveryAddress LatLng is NULL")
            return null
        } else {
            val distance = distanceBetween(runnerLatLong, favorDeliveryAddress)
            LogHelper.log(TAG, "Distance in meters from location to delivery address: $distance")
            distance
        }
    }

    private fun isActiveStage(favor: Favor): Boolean {
        // The stage is looked up from the string form of stageId.
        val favorStage = FavorStage.fromApiStageValue(favor.stageId.toString())
        return when (favorStage) {
            FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> true
            else -> false
        }
    }

}
