/*
 * Turns the runner's map inputs into one screen state and handles the map screen's actions. Store
 * streams for neighborhoods, neighborhood health and runner status, keyed by the current market or
 * user, are combined with location, hot-spot updates, run state, the zoom breakpoint and the
 * neighborhood-switch state into a single RunUIEvent in uiState. Separate flows carry the map
 * markers, the selected neighborhood and the gear icon. Most user actions change a collaborator
 * and then call runStateInteractor.updateState(), and the resulting state reaches uiState again
 * through observeState(). uiState and the markers produce nothing until onLifecycleEvent is
 * called, and hot-spot polling is started or stopped as a side effect of each uiState computation.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.graphics.Rect
import android.location.Location
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.feature.inbox.InboxRepository
import com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor
import com.nortavo.neighborfavor.runner.feature.pause.PauseActiveChecker
import com.nortavo.neighborfavor.runner.feature.pause.StartPauseInteractor
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.HealthDefaults
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.Poly
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchTarget
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2 as RunnerStatus
import com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFacade
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotTypeFinder
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.analytics.ElementId
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.zoomMap.ZoomBreakpointState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager
import com.nortavo.neighborfavor.runner.feature.settings.pickStatusCode
import com.nortavo.neighborfavor.runner.features.credentials.data.api.ApprovedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.CachedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult
import com.nortavo.neighborfavor.runner.model.CredentialStatusIconInfo
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceUi
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.ConsumableValue
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher.launchSafely as launchThrowableAware
import kotlinx.coroutines.flow.first as awaitFirst
import app.flow.FlowHelpers.stateInViewModelDefault as stateInScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.logging2.Logger
import app.route.model.NeighborhoodMapItem
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue
import apiresult.ApiResult
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import app.analytics.neighborhood.NeighborhoodSelectionAnalyticsEvent
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse as StoreResponse
import app.text.UiText
import app.text.literal as plainText
import app.text.resource as resourceText
import user.UserInfoSource
import user.UserProfileImage

/**
 * Mixes RxJava 1 subjects and observables (padding, zoom events, zoom breakpoint, location, hot
 * spots) with coroutine flows. Rx sources are bridged with asFlow, and the derived flows are held
 * as StateFlows in viewModelScope through stateInScope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NeighborhoodViewModel(
    private val locationRepository: LocationRepository,
    private val bootStrapManager: BootstrapManager,
    val marketRepository: MarketRepository,
    private val pollForHotSpots: HotSpotInteractor,
    private val observeHotSpotsInteractor: HotSpotUpdatesProvider,
    private val getHotSpotsInteractor: CurrentHotSpotsProvider,
    private val getHotSpotUiInteractor: HotSpotTypeFinder,
    internal val runStateInteractor: RunStateManager,
    private val isRunningInteractor: ActiveRunnerInteractor,
    private val runSessionUpdatesInteractor: ClockedInObserver,
    private val selectedHotSpotInteractor: HotSpotFacade,
    private val startPauseInteractor: StartPauseInteractor,
    private val endPauseInteractor: EndPauseInteractor,
    private val isPauseRequestedInteractor: PauseActiveChecker,
    private val endRunSessionInteractor: EndRunSessionInteractor,
    private val mAccountManager: AccountManager,
    private val preferencesManager: PreferenceStore,
    internal val neighborhoodStore: Store<NeighborhoodKey, List<Neighborhood>>,
    internal val neighborhoodHealthStore: Store<NeighborhoodHealthKey, List<NeighborhoodHealth>>,
    private val inboxRepository: InboxRepository,
    runnerStatusStore: Store<RunnerStatusKey, RunnerStatus>,
    getPropertyStatusUseCase: StatusRepository,
    private val selectedNeighborhood: NeighborhoodSelector,
    userInfoProvider: UserInfoSource,
    private val runSessionUpdater: RunSessionUpdater,
    private val runnerStatusCache: RunnerStatusCache,
) : ViewModel() {

    // Active hot-spot polling subscription. Null or unsubscribed means no polling is running. Only
    // applyHotSpotPolling assigns it, and onCleared releases it.
    private var pollHotSpotSubscription: Subscription? = null

    // --- Subjects ---
    private val mapZoomEventSubject = BehaviorSubject.create<MapZoomEvent>()
    // Both subjects are BehaviorSubjects, so a new subscriber to getMapPaddingUpdates or
    // getMapZoomEvents first receives the latest value.
    private val mapPaddingSubject = BehaviorSubject.create<Rect>()

    // --- LiveData ---
    private val _pauseLiveData: MutableLiveData<LoadState<Unit>> = MutableLiveData()
    // startPause and endPause both post here, so observers see only the latest pause call's
    // Loading, Success or Error.
    val pauseLiveData: LiveData<LoadState<Unit>> = _pauseLiveData

    // Set only by selectNeighborhood, and only when health data for the chosen neighborhood is
    // already loaded.
    private val _neighborhoodSelectionAnalyticsLiveData = MutableLiveData<NeighborhoodSelectionAnalyticsEvent>()
    val neighborhoodSelectionAnalyticsLiveData: LiveData<NeighborhoodSelectionAnalyticsEvent> = _neighborhoodSelectionAnalyticsLiveData

    // Starts at SHOW_PILL. onMapZoomChanged only ever flips it between SHOW_PILL and SHOW_MARKET,
    // and it is one of uiState's inputs.
    internal val zoomBreakpointState = BehaviorSubject.create(ZoomBreakpointState.SHOW_PILL)

    // Starts hidden. onMapZoomChanged and hidePositionRecenterFab are the only writers.
    private val _positionRecenterFabVisible = MutableLiveData(false)
    val positionRecenterFabVisible: LiveData<Boolean> = _positionRecenterFabVisible

    // Written only when endRunSession fails with an error that parses to an ErrorResponse.
    // ConsumableValue wraps it so it can be consumed once.
    private val _runSessionErrorLiveData = MutableLiveData<ConsumableValue<ErrorResponse>>()
    val runSessionErrorLiveData: LiveData<ConsumableValue<ErrorResponse>> = _runSessionErrorLiveData

    // --- StateFlow/SharedFlow ---
    private val lifecycleState = MutableSharedFlow<MapLifecycleEvent>(replay = 1)

    // Each non-null market restarts a cached read of that market's neighborhoods without a forced
    // refresh. flatMapLatest cancels the previous market's stream, and the value stays null until
    // the store's first response.
    internal val _neighborhoodsUpdates: StateFlow<StoreResponse<List<Neighborhood>>?> =
        marketRepository.marketObservable.asFlow()
            .filterNotNull()
            .flatMapLatest { market -> neighborhoodStore.stream(StoreReadRequest.cached(NeighborhoodKey(market.id), false)) }
            .stateInScope(viewModelScope, initialValue = null)

    // Clocked in, the icon is always the fixed id 2131231198. Clocked out, it depends on the
    // credential status observed for "batching" and "bags", and 2131231198 is also the initial
    // value.
    val gearSettingUpdates: StateFlow<Int> =
        combine(
            getPropertyStatusUseCase.observeStatus("batching", "bags"),
            runSessionUpdatesInteractor.observeClockedIn().asFlow(),
        ) { status, isClockedIn ->
            if (isClockedIn) {
                2131231198
            } else {
                // Only statuses that carry a network or approved status go through getGearIcon.
                // Cached-only, loading and error results fall back to the fixed id.
                when (status) {
                    is StatusResult.CacheAndNetworkStatus -> getGearIcon(status.networkStatus, status.cachedStatus)
                    is ApprovedPropertyStatus -> getGearIcon(status.status, null)
                    is CachedPropertyStatus, is StatusResult.LoadingStatus, is StatusResult.ErrorStatus -> 2131231198
                }
            }
        }.stateInScope(viewModelScope, initialValue = 2131231198)

    // Same per-market stream pattern as _neighborhoodsUpdates, keyed by NeighborhoodHealthKey.
    internal val _neighborhoodHealthUpdates: StateFlow<StoreResponse<List<NeighborhoodHealth>>?> =
        marketRepository.marketObservable.asFlow()
            .filterNotNull()
            .flatMapLatest { market -> neighborhoodHealthStore.stream(StoreReadRequest.cached(NeighborhoodHealthKey(market.id), false)) }
            .stateInScope(viewModelScope, initialValue = null)

    // Emits nothing new until the first lifecycle event, and each later event restarts the inner
    // combine. The default is an empty list.
    val neighborhoodMapMarkers: StateFlow<List<NeighborhoodMapItem>> =
        lifecycleState
            .flatMapLatest {
                // The health response is ignored as a value but still triggers recomputation,
                // because toMapItem reads _neighborhoodHealthUpdates.value. For example, with
                // three neighborhoods and health for two of them, this yields two markers.
                combine(_neighborhoodsUpdates, _neighborhoodHealthUpdates) { neighborhoodsResponse, _ ->
                    neighborhoodsResponse?.dataOrNull().orEmpty().mapNotNull { toMapItem(it) }
                }
            }
            .stateInScope(viewModelScope, initialValue = emptyList())

    // Stays false unless fetchInbox gets a success result.
    private val _showInbox = MutableLiveData(false)
    val showInbox: LiveData<Boolean> = _showInbox

    // Streams the cached status for the current user's id. A new user from fetchCurrentUser
    // switches the stream through flatMapLatest.
    internal val _runnerStatusUpdate: StateFlow<StoreResponse<RunnerStatus>?> =
        mAccountManager.fetchCurrentUser().asFlow()
            .flatMapLatest { runner -> runnerStatusStore.stream(StoreReadRequest.cached(RunnerStatusKey(runner.id), false)) }
            .stateInScope(viewModelScope, initialValue = null)

    // Emits only after neighborhood data and a non-null runner-status cache value both exist. The
    // cache value only gates and retriggers the result. The result is null when no id is selected
    // or the id is not in the list.
    val selectedNeighborhoodUpdates: StateFlow<Neighborhood?> =
        combine(
            selectedNeighborhood.neighborhoodId,
            _neighborhoodsUpdates.map { it?.dataOrNull() }.filterNotNull(),
            runnerStatusCache.valueFlow.filterNotNull(),
        ) { id, neighborhoods, _ ->
            neighborhoods.firstOrNull { it.id == id }
        }.stateInScope(viewModelScope, initialValue = null)

    // Users without an image are skipped, so this never emits null.
    val userProfileImage: Flow<UserProfileImage> =
        userInfoProvider.userInfo.map { userInfo -> userInfo?.image }.filterNotNull()

    // Null unless the cached status is Running. Unlike observeSwitchNeighborhoodState, a null
    // cache value passes through here as a null state.
    internal val switchNeighborhoodState: Flow<NeighborhoodSwitchState?> =
        runnerStatusCache.valueFlow.map { (it as? RunnerStatus.Running)?.neighborhoodSwitchState }

    // The list form of combine loses element types, so the values are cast back by index. The list
    // order must match the indices 0 to 8 below. Any exception replaces the state with a default
    // RunUIEvent, and the flow then completes, so later input changes no longer update it.
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<RunUIEvent?> =
        lifecycleState
            .flatMapLatest {
                // combine waits until every source has emitted once. Location starts with the last
                // known value and hot spots start with an empty GeofenceResponse, so neither holds
                // the first emission back.
                combine(
                    listOf<Flow<Any?>>(
                        getRunnerLocation().asFlow(),
                        hotSpotUpdates().asFlow(),
                        runStateInteractor.observeState().asFlow(),
                        zoomBreakpointState.asObservable().asFlow(),
                        switchNeighborhoodState,
                        selectedNeighborhood.neighborhoodId,
                        _neighborhoodsUpdates,
                        _neighborhoodHealthUpdates,
                        _runnerStatusUpdate,
                    ),
                ) { values ->
                    val runnerLocationResponse = values[0] as Location?
                    val hotSpotsResponse = values[1] as GeofenceResponse?
                    val state = values[2] as RunState
                    val zoomState = values[3] as ZoomBreakpointState
                    val neighborhoodSwitchState = values[4] as NeighborhoodSwitchState?
                    val selectedNeighborhoodId = values[5] as Int?
                    val neighborHoodResponse = values[6] as StoreResponse<List<Neighborhood>>?
                    val neighborHoodHealthResponse = values[7] as StoreResponse<List<NeighborhoodHealth>>?
                    val runnerStatusResponse = values[8] as StoreResponse<RunnerStatus>?

                    val serverError = hasErrorResponse(neighborHoodHealthResponse, neighborHoodResponse, runnerStatusResponse)

                    // Polls for hot spots only while in HAS_NO_FAVORS without a server error
                    applyHotSpotPolling(state, serverError)

                    // Resolved from this combine's own inputs instead of
                    // selectedNeighborhoodUpdates, so it does not wait for the runner-status
                    // cache. It is null when the id is null or missing from the data.
                    val selected = neighborHoodResponse?.dataOrNull()?.firstOrNull { it.id == selectedNeighborhoodId }

                    // marketRepository.currentMarket is read at each emission and is not a combine
                    // input.
                    buildUiEvent(
                        runnerLocationResponse,
                        selected,
                        hotSpotsResponse,
                        state,
                        zoomState,
                        marketRepository.currentMarket,
                        neighborhoodSwitchState,
                        serverError,
                        getSwitchNeighborhoodTargets(neighborhoodSwitchState, neighborHoodResponse),
                    )
                }
            }
            .onEach { Log.d(TAG, "Run UI state updated") }
            .catch { emit(RunUIEvent()) }
            .stateInScope(viewModelScope, initialValue = null)

    // These coroutines start at construction and run for the lifetime of viewModelScope.
    init {
        fetchInbox()
        maintainUpdatedClockedInState()
        observeSwitchNeighborhoodState()
    }

    // Publishes the new padding, then re-sends a zoom event built from the current state so the
    // camera can refit. A selected hot spot takes precedence over neighborhoods. Nothing is sent
    // when uiState is null, or when there is neither a hot spot nor any neighborhood to show.
    fun onMapPaddingChanged(rect: Rect) {
        mapPaddingSubject.onNext(rect)
        val value = uiState.value
        if (value != null) {
            if (value.selectedHotSpot != null) {
                mapZoomEventSubject.onNext(HotSpotMapZoomEvent(value.selectedHotSpot, value.runnerLocation))
            } else if (value.neighborhoodsToShow.isNotEmpty()) {
                mapZoomEventSubject.onNext(
                    NeighborhoodMapZoomEvent(
                        value.neighborhoodsToShow,
                        value.runnerLocation, value.zoomBreakpointEnabled,
                    ),
                )
            }
        }
    }

    // Acts only in ZOOMED_IN_HOT_SPOT. The selection is cleared before updateState so the state is
    // recomputed without a selected hot spot.
    fun onHotSpotBackPressed() {
        val currentState = runStateInteractor.currentState
        if (currentState == RunState.ZOOMED_IN_HOT_SPOT) {
            selectedHotSpotInteractor.clearSelectedHotSpot()
            runStateInteractor.updateState() // Update our state
        }
    }

    // emit is suspending, so it runs in a coroutine. With replay = 1, late collectors get the
    // latest event, and every event restarts the flatMapLatest blocks of uiState and
    // neighborhoodMapMarkers.
    fun onLifecycleEvent(event: MapLifecycleEvent) {
        viewModelScope.launchThrowableAware {
            lifecycleState.emit(event)
        }
    }

    // Waits for the first Data or Error response and skips other response kinds. It auto-selects
    // only when there is exactly one neighborhood. For example, a market whose only neighborhood
    // has id 7 leads to selectNeighborhood(7). Zero neighborhoods, several neighborhoods or an
    // error leave the selection unchanged.
    fun onStart() {
        viewModelScope.launchThrowableAware {
            val response = _neighborhoodsUpdates.filterNotNull()
                .awaitFirst { it is StoreResponse.Data || it is StoreResponse.Error }
            if (response is StoreResponse.Data) {
                if (response.value.size == 1) {
                    selectNeighborhood(response.value[0].id)
                }
            }
        }
    }

    // The interactor's selection must change before updateState so the recomputed run state can
    // see it.
    fun selectHotSpot(id: String) {
        selectedHotSpotInteractor.selectHotSpot(id)
        runStateInteractor.updateState()
    }

    // The analytics event uses the current health snapshot. If health has not loaded yet, the
    // selection still happens but no event is posted.
    fun selectNeighborhood(id: Int) {
        selectedNeighborhood.setSelectedNeighborhoodId(id)
        runStateInteractor.updateState()
        _neighborhoodHealthUpdates.value?.dataOrNull()?.find { it.neighborhoodId == id }?.let {
            _neighborhoodSelectionAnalyticsLiveData.value =
                NeighborhoodSelectionAnalyticsEvent(ElementId.PILL, it)
        }
    }

    // Returns shouldShowMap for the current state, which is true for every state except
    // HAS_FAVORS. A null current state is treated as RunState.DEFAULT_STATE.
    fun isRunning(): Boolean {
        val state = runStateInteractor.currentState ?: RunState.DEFAULT_STATE
        return shouldShowMap(state)
    }

    // True whenever runStateInteractor reports that it is not running.
    fun isNeighborhoodSelectionActive(): Boolean {
        return !runStateInteractor.isRunning
    }

    // Clears the stored id and recomputes the state, so the selected neighborhood becomes null
    // downstream.
    fun clearSelectedNeighborhood() {
        selectedNeighborhood.setSelectedNeighborhoodId(null)
        runStateInteractor.updateState()
    }

    // Posts LoadingState first. The state is refreshed and SuccessState posted only if startPause
    // returns normally. An HttpException keeps its cause in the error, while other exceptions are
    // logged and reported without a cause. The returned Job lets callers await or cancel the call.
    fun startPause(): Job = viewModelScope.launchThrowableAware {
        _pauseLiveData.value = LoadState.LoadingState
        try {
            startPauseInteractor.startPause()
            runStateInteractor.updateState()
            _pauseLiveData.value = LoadState.SuccessState(Unit)
        } catch (exception: HttpException) {
            _pauseLiveData.value =
                LoadState.ErrorState(UiException(cause = exception, messageResId = R.string.generic_error_message_start_pause))
        } catch (throwable: Exception) {
            LogHelper.logError(TAG, throwable, "Local failure for start pause call")
            _pauseLiveData.value =
                LoadState.ErrorState(UiException(messageResId = R.string.generic_error_message_start_pause))
        }
    }

    // Same flow as startPause, with endPauseInteractor invoked as a function and the end-pause
    // message.
    fun endPause(): Job = viewModelScope.launchThrowableAware {
        _pauseLiveData.value = LoadState.LoadingState
        try {
            endPauseInteractor()
            runStateInteractor.updateState()
            _pauseLiveData.value = LoadState.SuccessState(Unit)
        } catch (exception: HttpException) {
            _pauseLiveData.value =
                LoadState.ErrorState(UiException(cause = exception, messageResId = R.string.generic_error_message_end_pause))
        } catch (throwable: Exception) {
            LogHelper.logError(TAG, throwable, "Local failure for end pause call")
            _pauseLiveData.value =
                LoadState.ErrorState(UiException(messageResId = R.string.generic_error_message_end_pause))
        }
    }

    // The neighborhood is cleared and the state updated only after endRunSession returns normally.
    // On failure, the exception is logged, and an error is posted only if it parses to an
    // ErrorResponse, since return@getOrElse skips the post otherwise.
    fun endRunSession() {
        viewModelScope.launchThrowableAware {
            runCatching {
                endRunSessionInteractor.endRunSession()
                selectedNeighborhood.setSelectedNeighborhoodId(null)
                runStateInteractor.updateState()
            }.getOrElse { exception ->
                LogHelper.logException(exception, "Error clocking out")
                _runSessionErrorLiveData.value = ConsumableValue(exception.parseErrorResponse() ?: return@getOrElse)
            }
        }
        // Runs outside the launched block, so the selected hot spot is cleared whether or not
        // clocking out succeeds.
        selectedHotSpotInteractor.clearSelectedHotSpot()
    }

    // Changes the breakpoint only on a crossing, so an unchanged state is not re-emitted. For
    // example, zoom 9.5 while SHOW_PILL gives SHOW_MARKET, and zoom 10.0 while SHOW_MARKET gives
    // SHOW_PILL because the breakpoint itself counts as above.
    fun onMapZoomChanged(zoom: Float, showPositionRecenterFab: Boolean) {
        // There is only one breakpoint
        _positionRecenterFabVisible.value = showPositionRecenterFab

        if (zoom < ZOOM_BREAKPOINT && zoomBreakpointState.value == ZoomBreakpointState.SHOW_PILL) {
            zoomBreakpointState.onNext(ZoomBreakpointState.SHOW_MARKET)
        } else if (zoom >= ZOOM_BREAKPOINT && zoomBreakpointState.value == ZoomBreakpointState.SHOW_MARKET) {
            zoomBreakpointState.onNext(ZoomBreakpointState.SHOW_PILL)
        }
    }

    // Computes the same title logic as uiState from snapshot values. Market openness comes from
    // the bootstrap here, while uiState uses marketRepository.currentMarket.
    fun getToolbarTitle(): UiText? {
        val state = runStateInteractor.currentState ?: RunState.DEFAULT_STATE
        return resolveToolbarTitle(
            state,
            selectedNeighborhoodUpdates.value,
            bootStrapManager.currentBootstrap()?.market?.isOpen,
            hasErrorResponse(_neighborhoodHealthUpdates.value, _neighborhoodsUpdates.value, _runnerStatusUpdate.value),
        )
    }

    // Prefers the selected neighborhood as a single marker. If nothing is selected or its health
    // is unknown, toMapItem gives null and the markers from uiState are used instead.
    fun refreshMapMarkers() {
        val value = uiState.value
        if (value != null) {
            val neighborhoods = selectedNeighborhoodUpdates.value?.let { toMapItem(it) }?.let { listOf(it) }
                ?: value.neighborhoodsToShow
            mapZoomEventSubject.onNext(
                NeighborhoodMapZoomEvent(neighborhoods, value.runnerLocation, value.zoomBreakpointEnabled),
            )
        }
    }

    // Linear search of the latest health snapshot. Returns null before health loads or when the id
    // has no entry.
    fun getNeighborhoodHealthById(neighborhoodId: Int): NeighborhoodHealth? =
        _neighborhoodHealthUpdates.value?.dataOrNull()?.find { it.neighborhoodId == neighborhoodId }

    fun getHotSpotUi(type: String): GeofenceUi? = getHotSpotUiInteractor.findHotSpotByType(type)

    fun getHotSpots(): GeofenceResponse? = getHotSpotsInteractor.getCurrentHotSpots()

    // Read-only views of the subjects, so callers cannot push values.
    fun getMapPaddingUpdates(): Observable<Rect> = mapPaddingSubject.asObservable()

    fun getMapZoomEvents(): Observable<MapZoomEvent> = mapZoomEventSubject.asObservable()

    // Stops hot-spot polling. The coroutine collectors end with viewModelScope.
    override fun onCleared() {
        super.onCleared()
        pollHotSpotSubscription?.unsubscribe()
    }

    // Always the same fixed resource id, with marketName left null.
    fun getToolTitleInBonusNeighborhood(): ToolTitleInBonusNeighborhood =
        ToolTitleInBonusNeighborhood(resourceId = 2132017386)

    fun hidePositionRecenterFab() {
        _positionRecenterFabVisible.value = false
    }

    // Both isClockedIn and the isClockedIn field of RunUIEvent read
    // isRunningInteractor.isActive().
    fun isClockedIn(): Boolean = isRunningInteractor.isActive()

    /**
     * While clocked in, the gear opens the shift-settings sheet; clocked out it leads to the
     * settings screen, where the gear icon shows the credential status.
     */
    fun isShiftSettingsEnabled(): Boolean = isClockedIn()

    /**
     * Early (double) assignments are the current user's setting; false with no user.
     */
    fun areEarlyAssignmentsAllowed(): Boolean = mAccountManager.currentUser?.isAssignDoubles == true

    // False when there is no current user.
    fun isRunnerActive(): Boolean = mAccountManager.currentUser?.isVerifiedRunner == true

    // Null or any value other than MODE_NIGHT_YES yields false.
    fun isNightModeEnabled(): Boolean {
        val mode = preferencesManager.nightModePreference.get()
        return mode != null && mode == AppCompatDelegate.MODE_NIGHT_YES
    }

    fun isPauseRequested(): Boolean = isPauseRequestedInteractor.isActive()

    // True if any of the three responses is a store Error. Null, loading and data responses count
    // as no error.
    internal fun hasErrorResponse(
        neighborhoodHealthResponse: StoreResponse<List<NeighborhoodHealth>>?,
        neighborhoodResponse: StoreResponse<List<Neighborhood>>?,
        runnerStatusResponse: StoreResponse<RunnerStatus>?,
    ): Boolean =
        neighborhoodHealthResponse is StoreResponse.Error ||
            neighborhoodResponse is StoreResponse.Error ||
            runnerStatusResponse is StoreResponse.Error

    // The map is locked only while zoomed into a hot spot and with no server error.
    private fun isLockMap(runState: RunState, serverError: Boolean): Boolean =
        runState == RunState.ZOOMED_IN_HOT_SPOT && !serverError

    // Collects runSessionUpdater.state only for its side effects and discards every value.
    private fun maintainUpdatedClockedInState() {
        viewModelScope.launchThrowableAware {
            runSessionUpdater.state.collect()
        }
    }

    // Called on every uiState computation, so it must be idempotent. In HAS_NO_FAVORS with no
    // error, polling starts only if no live subscription exists. Any other state, or a server
    // error, stops polling and clears the field. For example, HAS_NO_FAVORS twice starts polling
    // once, and a later HAS_FAVORS stops it.
    internal fun applyHotSpotPolling(runState: RunState, serverError: Boolean) {
        if (runState == RunState.HAS_NO_FAVORS && !serverError) {
            val subscription = pollHotSpotSubscription
            if (subscription == null || subscription.isUnsubscribed) {
                pollHotSpotSubscription = pollForHotSpots.startPolling()
            }
        } else {
            pollHotSpotSubscription?.unsubscribe()
            pollHotSpotSubscription = null
        }
    }

    // A server error overrides the run state and always shows the market-level item.
    private fun getNeighborhoodsToShow(
        runState: RunState,
        neighborhood: Neighborhood?,
        neighborhoodSwitchState: NeighborhoodSwitchState?,
        neighborhoodSwitchTargets: List<Neighborhood>,
        serverError: Boolean,
    ): List<NeighborhoodMapItem> {
        if (serverError) {
            return buildMarketMapItems(marketRepository.currentMarket, marketRepository.currentNeighborhood)
        }
        return when (runState) {
            // Location error states show no neighborhoods.
            RunState.ERROR_STATE_HAS_NO_LOCATION,
            RunState.ERROR_STATE_LOCATION_PERMISSION,
            RunState.ERROR_STATE_PRECISE_LOCATION_PERMISSION,
            -> emptyList()

            // Market-level states show the repository's current neighborhood, drawn with market
            // health.
            RunState.NEIGHBORHOOD_SELECTION,
            RunState.ERROR_STATE_OUT_OF_MARKET,
            RunState.ERROR_STATE_PERMISSIONS,
            RunState.ERROR_BATTERY_OPTIMIZED,
            RunState.ERROR_RUNNER_DEACTIVATED,
            RunState.ERROR_RUNNER_UNABLE_TO_CLOCK_IN,
            RunState.ERROR_SERVER_ERROR,
            -> buildMarketMapItems(marketRepository.currentMarket, marketRepository.currentNeighborhood)

            // The switch prompt draws the current and candidate neighborhoods with the decision's
            // styles. Every other state shows only the selected neighborhood, and only when its
            // health is known.
            RunState.SWITCH_NEIGHBORHOOD_PROMPT ->
                buildSwitchNeighborhoodMapItems(neighborhoodSwitchTargets, neighborhoodSwitchState)

            else -> neighborhood?.let { toMapItem(it) }?.let { listOf(it) } ?: emptyList()
        }
    }

    // Unwraps each update's data and drops nulls. Consecutive updates with equal geofence lists
    // are suppressed. An empty GeofenceResponse is prepended ahead of all real updates.
    internal fun hotSpotUpdates(): Observable<GeofenceResponse> =
        observeHotSpotsInteractor.observeHotSpotUpdates()
            .map { it.getDataOrNull() }
            .filter { it != null }
            .distinctUntilChanged { previous, current -> previous?.geofences == current?.geofences }
            .map { it!! }
            .startWith(GeofenceResponse())

    // Emits the last known location first, then live updates. On an error it emits the last known
    // location once more, after which the stream completes.
    internal fun getRunnerLocation(): Observable<Location> =
        locationRepository.getLocationSubject()
            .startWith(locationRepository.getLastKnownLocation())
            .onErrorReturn { locationRepository.getLastKnownLocation() }

    // drop(1) keeps the initial switch state from triggering updateState. Because drop runs before
    // distinctUntilChanged, a sequence A, A, B drops the first A and then triggers updateState for
    // the second A and again for B.
    private fun observeSwitchNeighborhoodState() {
        viewModelScope.launchThrowableAware {
            runnerStatusCache.valueFlow
                .filterNotNull()
                .map { (it as? RunnerStatus.Running)?.neighborhoodSwitchState }
                .drop(1)
                .distinctUntilChanged()
                .onEach { runStateInteractor.updateState() }
                .collect()
        }
    }

    // Uses the current neighborhood's id, name and rendering info, with a zero center coordinate
    // and the market's health. Returns an empty list when there is no current neighborhood.
    private fun buildMarketMapItems(market: Market?, neighborhood: Neighborhood?): List<NeighborhoodMapItem> =
        neighborhood?.let {
            listOf(
                NeighborhoodMapItem(
                    it.id,
                    it.name,
                    it.mapRenderingInfo,
                    Coordinates(0.0, 0.0),
                    marketHealth(market),
                ),
            )
        } ?: emptyList()

    // Only neighborhoods with known health get a map item
    private fun toMapItem(neighborhood: Neighborhood): NeighborhoodMapItem? =
        getNeighborhoodHealthById(neighborhood.id)?.let { health ->
            NeighborhoodMapItem(
                neighborhood.id,
                neighborhood.name,
                neighborhood.mapRenderingInfo,
                neighborhood.centerCoordinate,
                health,
            )
        }

    // A hot spot is reported only while zoomed into one and with no server error.
    private fun getRunSessionSelected(runState: RunState, serverError: Boolean): Geofence2? =
        if (runState == RunState.ZOOMED_IN_HOT_SPOT && !serverError) selectedHotSpotInteractor.getSelectedHotSpot() else null

    // Health comes from the default market health, with the target's shape and the target's pill,
    // or the default neighborhood pill when the target has none.
    private fun toSwitchMapItem(neighborhood: Neighborhood, style: NeighborhoodSwitchTarget): NeighborhoodMapItem =
        NeighborhoodMapItem(
            neighborhood.id,
            neighborhood.name,
            neighborhood.mapRenderingInfo,
            neighborhood.centerCoordinate,
            HealthDefaults.defaultMarketHealth.copy(poly = style.shape, pill = style.pill ?: HealthDefaults.defaultNeighborhoodPill),
        )

    // getSwitchNeighborhoodTargets yields zero or two neighborhoods, so this produces zero or two
    // items. Any other state logs a warning and returns an empty list.
    private fun buildSwitchNeighborhoodMapItems(
        neighborhoodSwitchTargets: List<Neighborhood>,
        neighborhoodSwitchState: NeighborhoodSwitchState?,
    ): List<NeighborhoodMapItem> =
        if (neighborhoodSwitchState is NeighborhoodSwitchDecisionDue) {
            // The first target is the current neighborhood, the second the one to switch to
            neighborhoodSwitchTargets.mapIndexedNotNull { index, neighborhood ->
                when (index) {
                    0 -> toSwitchMapItem(neighborhood, neighborhoodSwitchState.decision.currentNeighborhood)
                    1 -> toSwitchMapItem(neighborhood, neighborhoodSwitchState.decision.candidateNeighborhood)
                    else -> null
                }
            }
        } else {
            Logger.warnWithFields(
                TAG,
                "buildSwitchNeighborhoodMapItems: neighborhoodSwitchState is not NeighborhoodSwitchDecisionDue",
            )
            emptyList()
        }

    // The camera-idle listener is disabled for error states and server errors.
    private fun shouldEnableCameraIdleListener(runState: RunState, serverError: Boolean): Boolean =
        !runState.isErrorState && !serverError

    // Every run state except HAS_FAVORS shows the map.
    private fun shouldShowMap(runState: RunState): Boolean = runState != RunState.HAS_FAVORS

    // Builds the state mostly from the given arguments. It also reads isRunningInteractor, the
    // bootstrap market, the selected hot spot and the health snapshot at call time.
    internal fun buildUiEvent(
        location: Location?,
        selectedNeighborhood: Neighborhood?,
        hotSpots: GeofenceResponse?,
        runState: RunState,
        zoomBreakpointState: ZoomBreakpointState,
        market: Market?,
        neighborhoodSwitchState: NeighborhoodSwitchState?,
        serverError: Boolean,
        neighborhoodSwitchTargets: List<Neighborhood>,
    ): RunUIEvent =
        RunUIEvent(
            showMap = shouldShowMap(runState),
            neighborhoodsToShow = getNeighborhoodsToShow(
                runState,
                selectedNeighborhood,
                neighborhoodSwitchState,
                neighborhoodSwitchTargets,
                serverError,
            ),
            drawNeighborhood = shouldDrawNeighborhood(runState, zoomBreakpointState, serverError),
            runnerLocation = location,
            hotSpots = getHotSpotsFor(runState, hotSpots, serverError),
            showBottomOverlay = shouldShowBottomOverlay(runState, serverError),
            lockMap = isLockMap(runState, serverError),
            isClockedIn = isRunningInteractor.isActive(),
            selectedHotSpot = getRunSessionSelected(runState, serverError),
            showNeighborhoodPill = shouldShowNeighborhoodPill(runState, zoomBreakpointState, serverError),
            zoomBreakpointEnabled = isZoomBreakpointEnabled(runState, serverError),
            shouldEnableCameraIdleListener = shouldEnableCameraIdleListener(runState, serverError),
            toolbarTitle = resolveToolbarTitle(runState, selectedNeighborhood, market?.isOpen, serverError),
        )

    // The pill shows only during neighborhood selection at or above the zoom breakpoint, and never
    // with a server error.
    private fun shouldShowNeighborhoodPill(
        runState: RunState,
        zoomBreakpointState: ZoomBreakpointState,
        serverError: Boolean,
    ): Boolean =
        !serverError && runState == RunState.NEIGHBORHOOD_SELECTION &&
            zoomBreakpointState == ZoomBreakpointState.SHOW_PILL

    // Any server error, error state or one of the listed run states shows the overlay. Otherwise
    // it shows only when the bootstrap market exists and is closed. A missing market gives false.
    private fun shouldShowBottomOverlay(runState: RunState, serverError: Boolean): Boolean {
        if (serverError || runState.isErrorState ||
            runState == RunState.SHOW_CLOCK_IN_DEMAND ||
            runState == RunState.HAS_NO_FAVORS ||
            runState == RunState.ZOOMED_IN_HOT_SPOT ||
            runState == RunState.NEIGHBORHOOD_SELECTION ||
            runState == RunState.SWITCH_NEIGHBORHOOD_PROMPT
        ) {
            return true
        }
        val market = bootStrapManager.currentBootstrap()?.market
        return market != null && !market.isOpen
    }

    // This is the complement of the pill during selection: selection at SHOW_PILL draws nothing
    // and at SHOW_MARKET draws. Every other state draws unless there is a server error.
    private fun shouldDrawNeighborhood(
        runState: RunState,
        zoomBreakpointState: ZoomBreakpointState,
        serverError: Boolean,
    ): Boolean =
        !serverError && (runState != RunState.NEIGHBORHOOD_SELECTION ||
            zoomBreakpointState == ZoomBreakpointState.SHOW_MARKET)

    // Both the current and candidate ids must resolve in the loaded data. For example, current 3
    // and candidate 5 with only 3 present gives an empty list. The order is always current first,
    // then candidate.
    internal fun getSwitchNeighborhoodTargets(
        switchNeighborhoodState: NeighborhoodSwitchState?,
        neighborhoodsResponse: StoreResponse<List<Neighborhood>>?,
    ): List<Neighborhood> {
        val decisionDue = switchNeighborhoodState as? NeighborhoodSwitchDecisionDue ?: return emptyList()
        val neighborhoods = neighborhoodsResponse?.dataOrNull() ?: return emptyList()
        val current = neighborhoods.firstOrNull { it.id == decisionDue.decision.currentNeighborhood.id }
        val next = neighborhoods.firstOrNull { it.id == decisionDue.decision.candidateNeighborhood.id }
        return if (current != null && next != null) listOf(current, next) else emptyList()
    }

    // Runs once from init. A success shows the inbox and an error keeps it hidden.
    private fun fetchInbox() {
        viewModelScope.launchThrowableAware {
            when (inboxRepository.fetchInbox()) {
                is ApiResult.ApiResultSuccess -> _showInbox.value = true
                is ApiResult.ApiResultError -> _showInbox.value = false
            }
        }
    }

    // A null status gives the fixed id 2131231198. Otherwise pickStatusCode chooses using the two
    // ids, the status and the cached status.
    private fun getGearIcon(status: Credential.Property.Status?, cachedStatus: Credential.Property.Status?): Int =
        status?.let { CredentialStatusIconInfo(2131231198, 2131231197, it, cachedStatus).pickStatusCode() } ?: 2131231198

    // The zoom breakpoint is enabled only during neighborhood selection with no server error.
    private fun isZoomBreakpointEnabled(runState: RunState, serverError: Boolean): Boolean =
        !serverError && runState == RunState.NEIGHBORHOOD_SELECTION

    // Without a market, the unmodified default market health is used.
    private fun marketHealth(market: Market?): NeighborhoodHealth =
        if (market != null) {
            HealthDefaults.defaultMarketHealth.copy(poly = market.poly)
        } else {
            HealthDefaults.defaultMarketHealth
        }

    // The checks run in order. A server error or error state gives null. A closed market wins over
    // everything else. The switch prompt gives null. A known neighborhood gives its name. Not
    // clocked in gives a fixed resource text. Anything else gives null. A null marketIsOpen is not
    // treated as closed.
    private fun resolveToolbarTitle(
        runState: RunState,
        neighborhood: Neighborhood?,
        marketIsOpen: Boolean?,
        serverError: Boolean,
    ): UiText? {
        if (serverError || runState.isErrorState) return null
        return when {
            marketIsOpen == false -> resourceText(2132019040)
            runState == RunState.SWITCH_NEIGHBORHOOD_PROMPT -> null
            neighborhood != null -> plainText(neighborhood.name)
            !isRunningInteractor.isActive() -> resourceText(2132018846)
            else -> null
        }
    }

    // Hot spots are passed on only in HAS_NO_FAVORS, with no server error and a non-null geofence
    // list.
    private fun getHotSpotsFor(runState: RunState, hotSpots: GeofenceResponse?, serverError: Boolean): GeofenceResponse? =
        if (serverError || runState != RunState.HAS_NO_FAVORS || hotSpots?.geofences == null) null else hotSpots

    // ZOOM_BREAKPOINT is the only zoom threshold, compared in onMapZoomChanged.
    companion object {
        const val TAG = "NeighborhoodViewModel"
        const val ZOOM_BREAKPOINT = 10.0F
    }

    // Sent through mapZoomEventSubject by onMapPaddingChanged and refreshMapMarkers.
    sealed class MapZoomEvent

    data class HotSpotMapZoomEvent(
        val hotSpot: Geofence2?,
        val location: Location?,
    ) : MapZoomEvent()

    data class NeighborhoodMapZoomEvent(
        val neighborhoods: List<NeighborhoodMapItem>,
        val location: Location?,
        val zoomBreakpointEnabled: Boolean,
    ) : MapZoomEvent()

    // The all-default instance is also what uiState emits after an exception.
    data class RunUIEvent(
        val showMap: Boolean = false,
        val neighborhoodsToShow: List<NeighborhoodMapItem> = emptyList(),
        val drawNeighborhood: Boolean = false,
        val runnerLocation: Location? = null,
        val hotSpots: GeofenceResponse? = null,
        val showBottomOverlay: Boolean = false,
        val lockMap: Boolean = false,
        val isClockedIn: Boolean = false,
        val selectedHotSpot: Geofence2? = null,
        val showNeighborhoodPill: Boolean = false,
        val zoomBreakpointEnabled: Boolean = false,
        val shouldEnableCameraIdleListener: Boolean = false,
        val toolbarTitle: UiText? = null,
    )

    // getToolTitleInBonusNeighborhood fills only resourceId.
    data class ToolTitleInBonusNeighborhood(
        val resourceId: Int? = null,
        val marketName: String? = null,
    )
}
