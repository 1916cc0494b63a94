/*
 * Derives one run state for the runner from account, permission, location, favor, pause, hot spot,
 * neighborhood and battery sources, and publishes it to subscribers. Each private property is a
 * getter that re-reads its source on every access, so the only stored state is the last published
 * value and the server-error flag. updateState evaluates those getters in a fixed priority order
 * inside a single when, and the first true condition decides the state. Nothing here listens for
 * input changes, so callers must call updateState whenever an input may have changed. observeState
 * replays the latest state to new subscribers and drops consecutive repeats.
 */
package com.nortavo.neighborfavor.runner.feature.run.runstate

import com.google.maps.android.PolyUtil

import rx.Observable

import rx.subjects.BehaviorSubject

import android.Manifest
import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.extensions.isInProgress
import com.nortavo.neighborfavor.runner.feature.pause.IsPausedInteractor
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.services.BatteryOptimizationChecker
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.PermissionsProvider
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

/**
 * Computes the current [RunState] of the runner and publishes it to observers.
 */
class RunStateManager(
    private val accountManager: AccountManager,
    private val locationRepository: LocationRepository,
    private val isRunningInteractor: ActiveRunnerInteractor,
    private val favorRepository: FavorRepository,
    private val marketRepository: MarketRepository,
    private val hotSpotRepository: HotSpotRepository,
    private val permissionsUtil: PermissionsProvider,
    private val isRunnerPausedInteractor: IsPausedInteractor,
    private val powerManagerInteractor: BatteryOptimizationChecker,
    private val selectedNeighborhood: NeighborhoodSelector,
    private val runnerStatusCache: RunnerStatusCache,
) {
    /**
     * Created without an initial value, so currentState stays null until updateState first runs
     * with a logged-in user.
     */
    private val runStateSubject: BehaviorSubject<RunState> = BehaviorSubject.create()

    val currentState: RunState?
        get() = runStateSubject.value

    private val isBatteryOptimized: Boolean
        get() = !powerManagerInteractor.isIgnoringBatteryOptimizations()

    /**
     * @return True if any favor has not reached the completed stage yet. False otherwise.
     */
    fun allFavorsCompleted(): Boolean {
        // Reads the repository's current favor list synchronously and returns true at the first
        // favor whose stage orders before COMPLETED; an empty list gives false.
        for (favor in favorRepository.currentFavors().value) {
            if (favor.getStage() < FavorStage.COMPLETED) return true
        }
        return false
    }

    private val activeFavors: List<Favor>
        get() = favorRepository
            .currentFavors()
            .value
            .filter { it.isInProgress() }

    /**
     * Both this and hasNoFavors require isRunning, so when the runner is not running neither is
     * true and updateState falls through to the later checks.
     */
    private val hasActiveFavors: Boolean
        get() = isRunning && activeFavors.isNotEmpty()

    private val hasNoFavors: Boolean
        get() = isRunning && activeFavors.isEmpty()

    /**
     * A selected hot spot counts only while running with no in-progress favors.
     */
    private val hasHotSpot: Boolean
        get() = hasNoFavors && hotSpotRepository.getSelectedHotSpot() != null

    val isRunning: Boolean
        get() = isRunningInteractor.isActive()

    private val isNeighborhoodSwitchPending: Boolean
        get() {
            // Any cached status other than RunState2.Running, including null, yields false.
            val currentState = runnerStatusCache.valueFlow.value
            return (currentState as? RunState2.Running)?.neighborhoodSwitchState is NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue
        }

    private val hasSelectedNeighborhood: Boolean
        get() = selectedNeighborhood.neighborhoodId.value != null

    fun observeState(): Observable<RunState> {
        return runStateSubject.asObservable().distinctUntilChanged()
    }

    private val isOutOfMarket: Boolean
        get() {
            val userLocation = locationRepository.getLastKnownLocation()
            val userLatLgn = userLocation
                ?.let { LatLng(it.latitude, it.longitude) }
            val currentNeighborhood = marketRepository.currentNeighborhood
            // True when the last location is unknown, the current neighborhood is unknown, or the
            // point lies outside its polygon boundary. The geodesic flag is false, so polygon
            // edges are treated as straight lines in the Mercator projection.
            return !(
                userLatLgn != null && currentNeighborhood != null &&
                    PolyUtil.containsLocation(
                        userLatLgn,
                        currentNeighborhood.mapRenderingInfo?.polygonBoundary,
                        false,
                    )
                )
        }

    private val hasNoLocation: Boolean
        get() = !locationRepository.hasRealLocation()

    private val isMockingLocation: Boolean
        // Only checked while the runner is not running.
        get() = !isRunning && locationRepository.isMockLocation()

    private val hasCoarseLocationPermission: Boolean
        get() = permissionsUtil.getPermissions()?.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ?: false

    private val hasFineLocationPermission: Boolean
        get() = permissionsUtil.getPermissions()?.contains(Manifest.permission.ACCESS_FINE_LOCATION) ?: false

    private val needsPermissions: Boolean
        get() {
            val permissions = permissionsUtil.getPermissions()
            // Null or an empty list gives false, a list holding only POST_NOTIFICATIONS gives
            // false, and a list holding POST_NOTIFICATIONS plus any other entry gives true.
            return permissions?.isNotEmpty() == true && !(
                permissions.size == 1 && permissions.contains(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            )
        }

    private var hasServerError = false

    /**
     * Update the state.
     */
    fun updateState() {
        // With no current user, nothing is emitted and the previously published state stays in
        // place.
        val currentUser = accountManager.currentUser ?: return

        // Order is the priority. A running runner with an in-progress favor who is also paused
        // gets HAS_FAVORS, because that check comes first. A paused runner with no favors gets
        // SHOW_PAUSED before any hot spot check. While running, either hasActiveFavors or
        // hasNoFavors is true, so the checks from needsAttention onward are reached only when the
        // runner is not running.
        val state = when {
            currentUser.isDeactivated -> RunState.ERROR_RUNNER_DEACTIVATED
            hasCoarseLocationPermission -> RunState.ERROR_STATE_LOCATION_PERMISSION
            hasFineLocationPermission -> RunState.ERROR_STATE_PRECISE_LOCATION_PERMISSION
            needsPermissions -> RunState.ERROR_STATE_PERMISSIONS
            hasNoLocation -> RunState.ERROR_STATE_HAS_NO_LOCATION
            hasServerError -> RunState.ERROR_SERVER_ERROR
            hasActiveFavors -> RunState.HAS_FAVORS
            isRunnerPausedInteractor.isPaused() -> RunState.SHOW_PAUSED
            hasHotSpot -> RunState.ZOOMED_IN_HOT_SPOT
            isNeighborhoodSwitchPending -> RunState.SWITCH_NEIGHBORHOOD_PROMPT
            hasNoFavors -> RunState.HAS_NO_FAVORS
            currentUser.needsAttention -> RunState.ERROR_RUNNER_UNABLE_TO_CLOCK_IN
            isOutOfMarket -> RunState.ERROR_STATE_OUT_OF_MARKET
            isBatteryOptimized -> RunState.ERROR_BATTERY_OPTIMIZED
            isMockingLocation -> RunState.ERROR_MOCKING_LOCATION
            hasSelectedNeighborhood -> RunState.SHOW_CLOCK_IN_DEMAND
            else -> RunState.NEIGHBORHOOD_SELECTION
        }

        // The subject stores every emitted state, but observeState's distinctUntilChanged hides
        // repeats from subscribers.
        runStateSubject.onNext(state)
    }
}
