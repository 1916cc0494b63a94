/*
 * Builds the single overlay event for the run map screen by joining run state, location, selected
 * neighborhood, vehicle, market, neighborhood health and store load results into one StateFlow.
 * resolveOverlayState picks the event in a fixed priority order, and the build* helpers turn each
 * case into its event with the vehicle and geofence checks. Collecting the market stream starts
 * health polling whenever the market is closed. Separate on-demand flows serve clock-in: the ID
 * verification check, the on-demand run session start, and the neighborhood switch, which sends an
 * analytics event first.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadResponse
import android.location.Location
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.getErrorMessage
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.feature.flag.FavorsWithoutBordersFlag
import com.nortavo.neighborfavor.runner.feature.flag.PersonaIdVerificationFlag
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus.Bonus
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus.Closed
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus.Cold
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus.Hot
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus.Locked
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2.Running
import com.nortavo.neighborfavor.runner.feature.run.domain.usecase.GetActiveNeighborhoodHealthUseCase
import com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFacade
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.VehicleRepository
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import com.nortavo.neighborfavor.runner.network.interactor.StartOnDemandRunSessionInteractor
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.NeighborhoodState
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import app.flag.flowIfEnabled
import feature.flags.FlagStore
import kotlinx.coroutines.flow.first as awaitFirst
import kotlinx.coroutines.flow.mapNotNull
import app.flow.FlowHelpers.stateInViewModelDefault as stateIn
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import geo.isNearHotspot
import rx.Observable
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState
import app.text.quantity
import app.text.resource
import domain.CredentialResult
import domain.CredentialService2
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformWhile
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import java.io.IOException
import java.util.concurrent.CancellationException

class NeighborhoodOverlayViewModel internal constructor(
  runStateInteractor: RunStateManager,
  private val locationRepository: LocationRepository,
  private val marketRepository: MarketRepository,
  private val startOnDemandRunSessionInteractor: StartOnDemandRunSessionInteractor,
  private val polyUtilWrapper: PolygonUtils,
  private val selectedHotSpotInteractor: HotSpotFacade,
  private val bonusNeighborhoodInteractor: BonusNeighborhoodInteractor,
  private val favorNotificationManager: NotificationChannelManager,
  private val featureFlagManager: FlagStore,
  private val timeUtils: DateTimeHelper,
  private val getActiveNeighborhoodHealthUseCase: GetActiveNeighborhoodHealthUseCase,
  private val neighborhoodHealthPollingUseCase: NeighborhoodHealthPollingUseCase,
  private val switchNeighborhood: SwitchNeighborhoodUseCase,
  runnerStatusCache: RunnerStatusCache,
  selectedNeighborhood: NeighborhoodSelector,
  runnerStatusStore: Store<RunnerStatusKey, RunState2>,
  accountManager: AccountManager,
  vehicleRepository: VehicleRepository,
  internal val neighborhoodStore: Store<NeighborhoodKey, List<Neighborhood>>,
  internal val checkRunnerIdVerificationStatus: CredentialService2,
  private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

  /**
   * Cold flow shared by several streams below; the onEach runs once for each collector, so every
   * stream that collects marketStream can start polling on its own. distinctUntilChanged keeps a
   * repeated equal market from starting it again within one collection.
   */
  private val marketStream = marketRepository
    .marketObservable
    .asFlow()
    .distinctUntilChanged()
    .onEach { market -> pollNeighborhoodHealth(market) }

  private val runnerStatusStream = runnerStatusCache.valueFlow

  /**
   * Streams the runner status store for the current user with a cached read and no forced refresh;
   * flatMapLatest drops the previous user's stream when the user changes. It starts as null, and
   * uiState filters that out, so uiState waits for the first real response.
   */
  private val _runnerStatusUpdate: StateFlow<StoreReadResponse<RunState2>?> =
    accountManager.fetchCurrentUser()
      .asFlow()
      .flatMapLatest { runner ->
        runnerStatusStore.stream(
          StoreReadRequest.cached(RunnerStatusKey(runner.id), false)
        )
      }.stateIn(viewModelScope, initialValue = null)

  /**
   * Yields health only while the runner status is Running and a market is known, keyed by the
   * running neighborhood id. The leading null lets combine in uiState emit before any health
   * arrives, because combine waits for every source to emit once.
   */
  private val activeNeighborhoodHealthStream = combine(
    runnerStatusStream.filterIsInstance<Running>(),
    marketStream.filterNotNull()
  ) { running, market -> running to market }
    .flatMapLatest { (running, market) ->
      getActiveNeighborhoodHealthUseCase(
        activeNeighborhoodId = running.neighborhoodId,
        request = StoreReadRequest.cached(NeighborhoodHealthKey(market.id), false)
      ).mapNotNull { it.dataOrNull() }
    }
    .onStart<NeighborhoodHealth?> { emit(null) }

  /**
   * Reads marketObservable directly, not marketStream, so this stream neither starts health
   * polling nor drops repeated markets. Each market change restarts the neighborhoods store stream
   * for that market id.
   */
  private val _neighborhoodsUpdates: StateFlow<StoreReadResponse<List<Neighborhood>>?> =
    marketRepository.marketObservable
      .asFlow()
      .filterNotNull()
      .flatMapLatest { market ->
        neighborhoodStore.stream(
          StoreReadRequest.cached(NeighborhoodKey(market.id), false)
        )
      }.stateIn(viewModelScope, initialValue = null)

  /**
   * Resolves the selected id against the loaded neighborhood list; the runner status value is
   * ignored and only makes the lookup run again when the status changes. Stays null until
   * neighborhoods load, and becomes null when the id is not in the list.
   */
  private val selectedNeighborhoodUpdates: StateFlow<Neighborhood?> =
    combine(
      selectedNeighborhood.neighborhoodId,
      _neighborhoodsUpdates.map { it?.dataOrNull() }.filterNotNull(),
      runnerStatusCache.valueFlow.filterNotNull()
    ) { selectedNeighborhoodId, availableNeighborhoods, _ ->
      availableNeighborhoods.firstOrNull { it.id == selectedNeighborhoodId }
    }.stateIn(viewModelScope, initialValue = null)

  /**
   * When no neighborhood is selected, a single null is emitted so that health from the previous
   * selection does not linger in the UI.
   */
  private val selectedNeighborhoodHealthStream: StateFlow<NeighborhoodHealth?> = combine(
    selectedNeighborhoodUpdates,
    marketStream.filterNotNull()
  ) { neighborhood, market -> neighborhood to market }
    .flatMapLatest { (neighborhood, market) ->
      if (neighborhood != null) {
        getActiveNeighborhoodHealthUseCase(
          activeNeighborhoodId = neighborhood.id,
          request = StoreReadRequest.cached(NeighborhoodHealthKey(market.id), false)
        ).mapNotNull { it.dataOrNull() }
      } else {
        flow<NeighborhoodHealth?> { emit(null) }
      }
    }.stateIn(viewModelScope, initialValue = null)

  /**
   * Result used whenever the verification flag yields nothing, meaning no verification is
   * required.
   */
  private val idVerificationNotRequiredDefault = CredentialResult(false, null)

  /**
   * The vararg combine hands the ten sources over as an array, so the index casts below must
   * follow this argument order exactly. Location starts with the last known fix and falls back to
   * it on error. Vehicle starts with a default TransportMode, so neither source holds back the
   * first emission.
   */
  val uiState: StateFlow<OverlayEvent?> = combine(
    runStateInteractor.observeState().asFlow(),
    locationRepository.getLocationSubject()
      .startWith(locationRepository.getLastKnownLocation())
      .onErrorResumeNext { Observable.just(locationRepository.getLastKnownLocation()) }
      .asFlow(),
    selectedNeighborhoodUpdates,
    vehicleRepository.selectedVehicleStream.startWith(TransportMode()).asFlow(),
    marketStream,
    activeNeighborhoodHealthStream,
    selectedNeighborhoodHealthStream,
    _neighborhoodsUpdates,
    _runnerStatusUpdate.filterNotNull(),
    runnerStatusCache.valueFlow.filterNotNull()
  ) { params ->
    val runState = params[0] as RunState
    val location = params[1] as Location?
    val neighborhood = params[2] as Neighborhood?
    val vehicle = params[3] as TransportMode
    val market = params[4] as Market?
    val activeNeighborhoodHealth = params[5] as NeighborhoodHealth?
    val selectedNeighborhoodHealth = params[6] as NeighborhoodHealth?
    val neighborhoodsResponse = params[7] as StoreReadResponse<List<Neighborhood>>?
    val runStateResponse = params[8] as StoreReadResponse<RunState2>
    val runnerStatus = params[9] as RunState2

    // serverError is true only when a store read failed while runState is not already an error
    // state; see isLoadingState.
    resolveOverlayState(
      runState = runState,
      location = location,
      neighborhood = neighborhood,
      selectedVehicle = vehicle,
      market = market,
      activeNeighborhoodHealth = activeNeighborhoodHealth,
      selectedNeighborhoodHealth = selectedNeighborhoodHealth,
      serverError = isLoadingState(neighborhoodsResponse, runStateResponse, runState.isErrorState),
      neighborhoodSwitchState = (runnerStatus as? Running)?.neighborhoodSwitchState
    )
  }.catch { throw NeighborhoodOverlayViewModelUiException(it) }
    .stateIn(viewModelScope, initialValue = null)

  /**
   * Wraps any failure from the uiState pipeline so it fails with a type that points to this view
   * model.
   */
  internal class NeighborhoodOverlayViewModelUiException(
    cause: Throwable
  ) : RuntimeException(cause)

  /**
   * Counts the runner as inside the neighborhood whenever the FavorsWithoutBorders flag is on,
   * whatever the location.
   */
  private fun buildZoomedInHotSpotState(location: Location?, neighborhood: Neighborhood?): HotSpotSelected {
    return HotSpotSelected(
      isInNeighborhood = isNeighborhoodFlagEnabled() || isLocationInNeighborhood(location, neighborhood),
      isNearHotspot = isNearHotspot(
        location,
        selectedHotSpotInteractor.getSelectedHotSpot()
      )
    )
  }

  /**
   * Returns null for an unknown or open market, so banners exist only for a closed market.
   */
  private fun buildMarketBanners(
    market: Market?,
    pendingFavors: Int?
  ): MarketClosedInfo? {
    if (market == null || market.isOpen) return null

    val marketName = resource(R.string.market_closed_title, market.name)
    // Only the first hours entry for today's weekday is shown; with no entry for today, the hours
    // line is null.
    val openCloseHours = market.getHoursFor(dayOfWeek = timeUtils.currentDayOfWeek())
      .firstOrNull()
      ?.let { hours ->
        resource(
          R.string.market_closed_hours,
          timeUtils.formatShortTime(hours.open),
          timeUtils.formatShortTime(hours.close)
        )
      }
    // A null count gives no message. A count of 3 picks the market_closed_message plural with 3; a
    // count of 0 picks successful_dropoffs_message with 0.
    val pendingTasksText = pendingFavors?.let { count ->
      if (count > 0) {
        quantity(R.string.market_closed_message, count)
      } else {
        quantity(R.string.successful_dropoffs_message, count)
      }
    }

    return MarketClosedInfo(
      marketName = marketName,
      marketHours = openCloseHours,
      message = pendingTasksText
    )
  }

  /**
   * Suspends until the bonus store yields Data or an Error, skipping loading responses. If that
   * stream ends without either, first throws NoSuchElementException, which reaches the uiState
   * catch.
   */
  private suspend fun buildNeighborhoodSelectionOverlayEvent(market: Market?): OverlayEvent {
    val defaultEvent = NeighborhoodSelectionOverlayEvent(
      bonusNeighborhoods = emptyList(),
      upcomingBonuses = false,
      enabledNotifications = favorNotificationManager.areNotificationsEnabled(),
      marketClosedInfo = null
    )
    // Without a market there is nothing to query, so the default event has no bonuses and no
    // closed-market banner.
    if (market == null) return defaultEvent

    val marketBanners = buildMarketBanners(market, pendingFavors = null)
    val response = bonusNeighborhoodInteractor(marketId = market.id)
      .filter { it is StoreReadResponse.Data<*> || it is StoreReadResponse.Error }
      .awaitFirst()
    // Only Error.Exception is logged, and IOException is left out of the log. Any other response,
    // such as other Error subtypes, falls back to the default event.
    return when (response) {
      is StoreReadResponse.Data -> {
        NeighborhoodSelectionOverlayEvent(
          bonusNeighborhoods = response.value.currentBonuses.map { bonus -> bonus.neighborhoodName },
          upcomingBonuses = response.value.upcomingBonuses.isNotEmpty(),
          enabledNotifications = favorNotificationManager.areNotificationsEnabled(),
          marketClosedInfo = marketBanners
        )
      }

      is StoreReadResponse.Error.Exception -> {
        // If error, show no neighborhoods with bonus
        if (response.error !is IOException) {
          LogHelper.logError(TAG, response.error, "failed to get bonus neighborhoods")
        }
        defaultEvent
      }

      else -> defaultEvent
    }
  }

  private fun buildNeighborhoodOverlayState(
    location: Location?,
    neighborhood: Neighborhood?,
    market: Market?,
    activeNeighborhoodHealth: NeighborhoodHealth?,
    neighborhoodSwitchState: NeighborhoodSwitchState?
  ): HasNoFavors {
    val isNeighborhoodFlagEnabled = isNeighborhoodFlagEnabled()
    val isSwitchPending = isSwitchPending(neighborhoodSwitchState)
    val isLocationInsideNeighborhood = isLocationInNeighborhood(location, neighborhood)
    val marketBanners = buildMarketBanners(
      market = market,
      pendingFavors = activeNeighborhoodHealth?.favorsPendingAcceptance
    )
    // This reduces to isSwitchPending && !isLocationInsideNeighborhood. For example, a pending
    // switch while outside the polygon gives true, a pending switch while inside gives false, and
    // no pending switch gives false.
    val shouldShowSwitchPrompt = (!isSwitchPending || !isLocationInsideNeighborhood) && isSwitchPending

    return HasNoFavors(
      isInNeighborhood = isNeighborhoodFlagEnabled || isLocationInsideNeighborhood,
      marketClosedInfo = marketBanners,
      isStayInNeighborhoodExperience = shouldShowSwitchPrompt
    )
  }

  /**
   * showInvalidVehicle is true when the selected vehicle's id is not among the neighborhood's
   * allowed vehicles.
   */
  private fun buildClockInDemandState(
    neighborhood: Neighborhood,
    selectedVehicle: TransportMode
  ): RunDurationCtaOverlayEvent =
    RunDurationCtaOverlayEvent(
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(
        vehicles = selectedVehicle,
        neighborhood = neighborhood
      )
    )

  private fun buildNeighborhoodPickState(
    neighborhood: Neighborhood,
    selectedVehicle: TransportMode
  ): SelectedNeighborhoodWithoutWarning {
    return SelectedNeighborhoodWithoutWarning(
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(
        vehicles = selectedVehicle,
        neighborhood = neighborhood
      )
    )
  }

  /**
   * Branch order sets priority. A failed store read beats every run state and is reported as
   * ERROR_SERVER_ERROR. Pause, favors and error states come next. A due switch decision then
   * overrides the no-favors and per-neighborhood states. Error events take the market name from
   * marketRepository.currentMarket, not from the market parameter.
   */
  internal suspend fun resolveOverlayState(
    runState: RunState,
    location: Location?,
    neighborhood: Neighborhood?,
    selectedVehicle: TransportMode,
    market: Market?,
    activeNeighborhoodHealth: NeighborhoodHealth?,
    selectedNeighborhoodHealth: NeighborhoodHealth?,
    serverError: Boolean,
    neighborhoodSwitchState: NeighborhoodSwitchState?
  ): OverlayEvent? {
    return when {
      serverError -> ErrorOverlayEvent(
        runState = RunState.ERROR_SERVER_ERROR,
        marketName = marketRepository.currentMarket?.name
      )

      runState == RunState.NEIGHBORHOOD_SELECTION -> {
        buildNeighborhoodSelectionOverlayEvent(market)
      }

      runState == RunState.SHOW_PAUSED -> {
        ShowPaused
      }

      runState == RunState.HAS_FAVORS -> {
        HasFavors
      }

      runState.isErrorState -> {
        ErrorOverlayEvent(
          runState = runState,
          marketName = marketRepository.currentMarket?.name
        )
      }

      neighborhoodSwitchState is NeighborhoodSwitchState.NeighborhoodSwitchDecisionDue -> {
        NeighborhoodSwitchDecisionDueEvent(decision = neighborhoodSwitchState.decision)
      }

      runState == RunState.HAS_NO_FAVORS -> {
        buildNeighborhoodOverlayState(
          location = location,
          neighborhood = neighborhood,
          market = market,
          activeNeighborhoodHealth = activeNeighborhoodHealth,
          neighborhoodSwitchState = neighborhoodSwitchState
        )
      }

      // Per-neighborhood states need a resolved selection; when none is resolved, null is returned
      // and no overlay is shown.
      neighborhood != null -> {
        buildActiveNeighborhoodState(
          runState = runState,
          location = location,
          neighborhood = neighborhood,
          neighborhoodHealth = selectedNeighborhoodHealth,
          selectedVehicle = selectedVehicle
        )
      }

      else -> null
    }
  }

  /**
   * Health-based events apply only in SHOW_CLOCK_IN_DEMAND and are checked in this order: Closed,
   * Cold, Locked, Bonus, Hot. With null health or any other status, SHOW_CLOCK_IN_DEMAND falls
   * through to buildClockInDemandState.
   */
  private fun buildActiveNeighborhoodState(
    runState: RunState,
    location: Location?,
    neighborhood: Neighborhood,
    neighborhoodHealth: NeighborhoodHealth?,
    selectedVehicle: TransportMode
  ): OverlayEvent? = when {
    // The cast to Closed cannot fail, because isClockInClosed has just checked that the status is
    // Closed.
    isClockInClosed(runState, neighborhoodHealth) -> {
      buildClosedNeighborhoodState(
        neighborhood = neighborhood,
        closedStatus = neighborhoodHealth?.status as Closed,
        selectedVehicle = selectedVehicle
      )
    }

    isClockInAvailable(runState, neighborhoodHealth) -> {
      buildNeighborhoodPickState(
        neighborhood = neighborhood,
        selectedVehicle = selectedVehicle
      )
    }

    isClockInActive(runState, neighborhoodHealth) -> {
      buildClockInActiveState(
        neighborhood = neighborhood,
        selectedVehicle = selectedVehicle
      )
    }

    // The cast to Bonus holds because isClockInBonus has checked the status type.
    isClockInBonus(runState, neighborhoodHealth) -> {
      buildBonusState(
        bonusStatus = neighborhoodHealth?.status as Bonus,
        neighborhood = neighborhood,
        selectedVehicle = selectedVehicle
      )
    }

    isClockInPending(runState, neighborhoodHealth) -> {
      buildClockInPendingState(
        neighborhood = neighborhood,
        selectedVehicle = selectedVehicle
      )
    }

    runState == RunState.SHOW_CLOCK_IN_DEMAND -> {
      buildClockInDemandState(
        neighborhood = neighborhood,
        selectedVehicle = selectedVehicle
      )
    }

    runState == RunState.ZOOMED_IN_HOT_SPOT -> {
      buildZoomedInHotSpotState(
        location = location,
        neighborhood = neighborhood
      )
    }

    else -> null
  }

  private fun buildBonusState(
    bonusStatus: Bonus,
    neighborhood: Neighborhood,
    selectedVehicle: TransportMode
  ): BonusStatusOverlayEvent =
    BonusStatusOverlayEvent(
      bonusStatus = bonusStatus,
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(selectedVehicle, neighborhood)
    )

  private fun buildClockInPendingState(
    neighborhood: Neighborhood,
    selectedVehicle: TransportMode
  ): RunSummaryOverlayEvent =
    RunSummaryOverlayEvent(
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(selectedVehicle, neighborhood)
    )

  /**
   * details is the closed reason, or an empty string when the status or its reason is null.
   */
  private fun buildClosedNeighborhoodState(
    neighborhood: Neighborhood,
    closedStatus: Closed?,
    selectedVehicle: TransportMode
  ): RunDurationOverlayEvent =
    RunDurationOverlayEvent(
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(selectedVehicle, neighborhood),
      details = closedStatus?.reason.orEmpty()
    )

  private fun buildClockInActiveState(
    neighborhood: Neighborhood,
    selectedVehicle: TransportMode
  ): SelectedNeighborhoodWithWarning =
    SelectedNeighborhoodWithWarning(
      selectedNeighborhood = neighborhood,
      showInvalidVehicle = !isVehicleInNeighborhood(selectedVehicle, neighborhood)
    )

  /**
   * When the flag is on, this waits for the first known market and streams its credential;
   * flatMapLatest restarts that stream on each refreshTrigger emission. If the flag flow completes
   * without emitting, for example when the flag is off, a Data response with the not-required
   * result and Cache origin is emitted instead.
   */
  fun checkRunnerIdVerification(): Flow<ApiResponse<CredentialResult>> {
    return featureFlagManager.flowIfEnabled(PersonaIdVerificationFlag) {
      val refreshTrigger = MutableStateFlow(true)
      combine(
        refreshTrigger,
        marketStream.filterNotNull().take(1)
      ) { _, market -> market }
        .flatMapLatest { market -> checkRunnerIdVerificationStatus.getCredentialFlow(market.id) }
    }.onEmpty { emit(ApiResponse.Data(idVerificationNotRequiredDefault, StoreReadResponseOrigin.Cache)) }
  }

  /**
   * The runner id verification a clock-in waits for: the current market's credential loaded once,
   * as UiState, ending with its first success or error. With the flag off, no verification is
   * required and a single success with the not-required result is emitted.
   */
  fun verificationState(): Flow<UiState<CredentialResult>> {
    return featureFlagManager.flowIfEnabled(PersonaIdVerificationFlag) {
      marketStream.filterNotNull().take(1)
        .flatMapLatest { market -> AsyncStoreLoader(MarketHealthFlowProvider(this, market)).load() }
        .transformWhile { state ->
          emit(state)
          // Each state is emitted before the check, so the first success or error still reaches
          // collectors and then ends the flow.
          state !is UiState.SuccessState<*> && state !is UiState.ErrorState<*>
        }
    }.onEmpty { emit(UiState.SuccessState(idVerificationNotRequiredDefault)) }
  }

  /**
   * The analytics event is sent right away at call time, before the returned flow is collected, so
   * it fires even if the switch flow never runs. Neighborhood id and status are read from the
   * current StateFlow values and may be null.
   */
  fun requestNeighborhoodSwitch(
    targetNeighborhoodId: Int,
    action: SwitchNeighborhoodAction
  ): Flow<LoadState<Unit>> {
    val switchActionAnalyticsParam = toSwitchActionName(action)
    val neighborhoodEvent = bundleOf(
      "neighborhood_id" to selectedNeighborhoodUpdates.value?.id,
      "neighborhood_status" to selectedNeighborhoodHealthStream.value?.status?.let { health ->
        toAnalyticsStatus(health)
      }
    )
    analyticsTracker(
      PressAnalyticEvent(
        SWITCH_NEIGHBORHOOD_SCREEN_ID,
        EVENT_ID_SWITCH_NEIGHBORHOOD_CTA_PRESS,
        switchActionAnalyticsParam,
        neighborhoodEvent
      )
    )
    return switchNeighborhood(targetNeighborhoodId, action)
  }

  /**
   * Returns false when the location, the neighborhood, or its polygon boundary is missing.
   * Containment is checked with geodesic set to false.
   */
  private fun isLocationInNeighborhood(
    location: Location?,
    neighborhood: Neighborhood?
  ): Boolean {
    val coveredPolygon = neighborhood?.mapRenderingInfo?.polygonBoundary
    return if (location != null && coveredPolygon != null) {
      polyUtilWrapper.contains(
        latLng = location.toLatLng(),
        polygon = coveredPolygon,
        geodesic = false
      )
    } else {
      false
    }
  }

  /**
   * Checks if the neighborhoods or the runner status failed to load while the run state is not an error state yet.
   */
  internal fun isLoadingState(
    neighborhoodResponse: StoreReadResponse<List<Neighborhood>>?,
    runnerStatusResponse: StoreReadResponse<RunState2>,
    isErrorState: Boolean
  ): Boolean {
    // For example, an Error from the neighborhoods store while runState is not an error gives true
    // and shows the server error overlay. If runState is already an error state, this gives false,
    // so that run state's own error overlay is shown instead.
    val failedResponse = neighborhoodResponse is StoreReadResponse.Error ||
      runnerStatusResponse is StoreReadResponse.Error
    return failedResponse && !isErrorState
  }

  private fun isSwitchPending(
    switchState: NeighborhoodSwitchState?
  ): Boolean = (switchState is NeighborhoodSwitchState.Switching)

  /**
   * An unset flag is read as false.
   */
  private fun isNeighborhoodFlagEnabled(): Boolean =
    featureFlagManager.getBoolean(FavorsWithoutBordersFlag, false)

  /**
   * Matches the selected vehicle's id against the neighborhood's vehicle ids. Returns false when
   * the neighborhood or its list is null, and also when the list is empty.
   */
  private fun isVehicleInNeighborhood(vehicles: TransportMode, neighborhood: Neighborhood?): Boolean {
    neighborhood?.vehicles?.let { neighborhoodVehicles ->
      for (vehicle in neighborhoodVehicles) {
        if (vehicle == vehicles.id) {
          return true
        }
      }
    }
    return false
  }

  /**
   * Each of these predicates is true only in SHOW_CLOCK_IN_DEMAND with one health status type;
   * null health always gives false.
   */
  private fun isClockInBonus(
    runState: RunState,
    neighborhoodHealth: NeighborhoodHealth?
  ) = runState == RunState.SHOW_CLOCK_IN_DEMAND && neighborhoodHealth?.status is Bonus

  private fun isClockInPending(
    runState: RunState,
    neighborhoodHealth: NeighborhoodHealth?
  ) = runState == RunState.SHOW_CLOCK_IN_DEMAND && neighborhoodHealth?.status is Hot

  private fun isClockInClosed(
    runState: RunState,
    neighborhoodHealth: NeighborhoodHealth?
  ) = runState == RunState.SHOW_CLOCK_IN_DEMAND && neighborhoodHealth?.status is Closed

  private fun isClockInActive(
    runState: RunState,
    neighborhoodHealth: NeighborhoodHealth?
  ) = runState == RunState.SHOW_CLOCK_IN_DEMAND && neighborhoodHealth?.status is Locked

  private fun isClockInAvailable(
    runState: RunState,
    neighborhoodHealth: NeighborhoodHealth?
  ) = runState == RunState.SHOW_CLOCK_IN_DEMAND && neighborhoodHealth?.status is Cold

  /**
   * Polls the neighborhood health every five minutes while the market is closed.
   */
  private fun pollNeighborhoodHealth(market: Market?) {
    // Polling starts only for a known, closed market. The interval is 5 minutes, which is 300000
    // ms, and it runs in viewModelScope.
    val isMarketClosed = market != null && !market.isOpen
    val repeatInterval = 5.minutes

    if (isMarketClosed) {
      neighborhoodHealthPollingUseCase(
        pollingInterval = repeatInterval.inWholeMilliseconds,
        scope = viewModelScope
      )
    }
  }

  /**
   * Emits Loading, then Success once the session call returns, or an error model if it throws.
   * numHours is passed to the session call as a Float.
   */
  fun startRunningOnDemand(numHours: Int): Flow<LoadState<Unit>> {
    return flow<LoadState<Unit>> {
      emit(LoadState.LoadingState)
      try {
        startOnDemandRunSessionInteractor(numHours.toFloat())
        LogHelper.logMessage("On-Demand Clocked-in")
        emit(LoadState.SuccessState(Unit))
      } catch (throwable: CancellationException) {
        // cancellation ends the flow without emitting an error
      } catch (throwable: Throwable) {
        emit(toErrorModel(throwable))
      }
    }
  }

  /**
   * Uses the parsed error body as a VndErrorState when the response can be parsed, and otherwise a
   * plain ErrorState wrapping the throwable.
   */
  private fun toErrorModel(error: Throwable): LoadState<Unit> {
    return error.parseErrorResponse()?.let {
      LoadState.VndErrorState(it, error)
    } ?: LoadState.ErrorState(error)
  }

  /**
   * Converts a health status to the string value sent as the analytics neighborhood_status.
   */
  private fun toAnalyticsStatus(status: NeighborhoodHealth.HealthStatus) = NeighborhoodState.
  toState(status).value

  /**
   * Exhaustive over SwitchNeighborhoodAction, so a new action needs an analytics name here.
   */
  private fun toSwitchActionName(action: SwitchNeighborhoodAction): String = when (action) {
    SwitchNeighborhoodAction.SWITCH -> "switch"
    SwitchNeighborhoodAction.STAY -> "stay"
  }

  companion object {
    private const val TAG = "NeighborhoodOverlayViewModel"
    private const val EVENT_ID_SWITCH_NEIGHBORHOOD_CTA_PRESS = "switch_neighborhood_cta__press"
    /**
     * Public, unlike the other constants, so code outside this class can use the same screen id.
     */
    const val SWITCH_NEIGHBORHOOD_SCREEN_ID = "switch_neighborhood"
  }
}
