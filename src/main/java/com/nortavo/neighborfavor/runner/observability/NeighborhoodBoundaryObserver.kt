/*
 * Logs whether the device's location lies inside the boundary polygon of the neighborhood the
 * runner is currently running in. Run states from the runner status cache are reduced to a
 * neighborhood id. That id is looked up in the neighborhood list cached for the current market,
 * and each location update is then tested against that neighborhood's polygon. Every stage uses
 * flatMapLatest, so a new id, market or neighborhood cancels the previous inner stream. Collection
 * starts only when initialize is called and runs within the lifecycle's coroutine scope.
 */
package com.nortavo.neighborfavor.runner.observability

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.services.location.LocationNotAvailableException
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import app.flow.CoroutineLauncher
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import app.logging2.Logger
import startup.Initializer

class NeighborhoodBoundaryObserver(
    private val lifecycle: Lifecycle,
    private val runnerStatusCache: RunnerStatusCache,
    private val neighborhoodStore: Store<NeighborhoodKey, List<Neighborhood>>,
    private val marketRepository: MarketRepository,
    private val locationRepository: LocationRepository,
    private val polyUtilWrapper: PolygonUtils,
) : Initializer {
    override fun initialize() {
        with(CoroutineLauncher) {
            lifecycle.coroutineScope.launch {
                // distinctUntilChanged after each stage stops repeated values from restarting the
                // next stage's inner stream. The final result is null when there is no running
                // neighborhood or it has no polygon.
                val insideNeighborhood = runnerStatusCache.valueFlow
                    .mapNeighborhoodId()
                    .distinctUntilChanged()
                    .flatMapLatestCurrentNeighborhood()
                    .distinctUntilChanged()
                    .flatMapLatestInsideNeighborhood()
                    .distinctUntilChanged()

                // Null becomes "none", so the log field always gets a value: true logs "true" and
                // null logs "none".
                insideNeighborhood
                    .map { inside -> inside?.toString() ?: "none" }
                    .onEach { inside ->
                        Logger.putField("inside_active_neighborhood", inside)
                        Logger.debug(
                            "NeighborhoodBoundaryObserver",
                            "Location in neighborhood update: inside neighborhood = $inside",
                        )
                    }.collect()
            }
        }
    }

    private fun Flow<Int?>.flatMapLatestCurrentNeighborhood(): Flow<Neighborhood?> {
        // A new neighborhood id restarts the market subscription. A new market restarts the store
        // stream, so the lookup always uses the latest id and market.
        return flatMapLatest { currentNeighborhoodId ->
            marketRepository.marketObservable
                .asFlow()
                .flatMapLatest { market ->
                    if (market == null) {
                        // Without a market there is no neighborhood. Downstream, the inside state
                        // then becomes null.
                        flowOf(null)
                    } else {
                        // Only StoreReadResponse.Data responses pass the filter. Other emissions are dropped, so
                        // nothing is emitted for this neighborhood until such a response arrives.
                        neighborhoodStore
                            .stream(StoreReadRequest.cached(NeighborhoodKey(market.id), false))
                            .filterIsInstance<StoreReadResponse.Data<List<Neighborhood>>>()
                            .map { response ->
                                response.value.firstOrNull { neighborhood ->
                                    neighborhood.id == currentNeighborhoodId
                                }
                            }
                    }
                }
        }
    }

    private fun Flow<Neighborhood?>.flatMapLatestInsideNeighborhood(): Flow<Boolean?> {
        // Null here means "unknown", which stays distinct from false (outside the boundary).
        return flatMapLatest { currentNeighborhood ->
            val polygonBoundary = currentNeighborhood?.mapRenderingInfo?.polygonBoundary
            if (polygonBoundary != null) {
                // Locations are deduplicated, so an unchanged position is not tested against the
                // polygon again.
                locationRepository.getAvailableLocationStream()
                    .asFlow()
                    .distinctUntilChanged()
                    .retryWhen { cause, _ ->
                        // Wait before retrying while no location is available
                        if (cause is LocationNotAvailableException) {
                            // After the delay the location stream is subscribed again from the
                            // start.
                            delay(60.seconds)
                            true
                        } else {
                            // Any other error is rethrown, which ends this flow and the coroutine
                            // launched in initialize.
                            false
                        }
                    }
                    .map { location ->
                        polyUtilWrapper.contains(
                            location.toLatLng(),
                            polygonBoundary,
                            geodesic = false,
                        )
                    }
            } else {
                flowOf(null)
            }
        }
    }

    private fun Flow<RunState2?>.mapNeighborhoodId(): Flow<Int?> {
        return map { runState ->
            when (runState) {
                // A missing state and NotRunning both map to null. Moving between them therefore
                // produces no new emission after distinctUntilChanged.
                null -> null
                is RunState2.Running -> runState.neighborhoodId
                is RunState2.NotRunning -> null
            }
        }
    }
}
