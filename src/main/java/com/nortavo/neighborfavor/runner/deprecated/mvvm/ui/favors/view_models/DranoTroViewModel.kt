/*
 * Drives the screen for the runner's favor in progress: it keeps the repository's selected favor
 * in view, refreshes it once a minute, and moves it through its stages.
 * performAdvanceCurrentFavorCommand chains a location fetch, a fresh favor fetch, a cost-of-goods
 * check at PRICE_RIGHT and the advance call. The result decides whether to jump to the next favor
 * on the same trip, signal completion, or re-select the same favor. Selection always ends in
 * setCurrentFavor, which publishes index, stage title and call to action through Rx properties.
 * init starts polling and the contact and shift subscriptions, and onCleared ends them with the
 * polling job.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import android.content.Context
import android.location.Location
import android.util.Pair
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.RemovedReasonType
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.CompletedStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DeliveryAction
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorGroupComparator
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorProgressionCta
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorProgressionCtaUseCase
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.feature.flag.EnableDeliveryPhotoForAllFavorsFlag
import com.nortavo.neighborfavor.runner.feature.flag.DranoTroPhase2Flag
import com.nortavo.neighborfavor.runner.feature.flag.RemoveCheckoutIntegratedOrdersFlag
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningInfo
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.PriceOutOfVarianceException
import com.nortavo.neighborfavor.runner.model.FtueType
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.services.location.LocationNotAvailableException
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.ConsumableValue
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxProperty
import com.nortavo.neighborfavor.runner.utils.commons.rx.VisibilityBinder
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.utils.commons.rx.TerminableSubject
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils
import conditions.StageValueComparator
import feature.flags.FlagStore
import app.ui.state.CachedNotice
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import app.flow.CoroutineLauncher
import app.logging2.Logger
import app.returns.model.FavorSummary
import retrofit2.adapter.rxjava.HttpException
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.state2.UiState
import app.state2.UiState.ErrorState
import app.state2.UiState.IdleState
import app.state2.UiState.LoadingState
import app.state2.UiState.SuccessState
import pelterel.AdvancePelteRelUseCase

/**
 * Every collaborator comes in through the constructor except favorStageResolver, which is taken
 * from the application object reached through context.
 */
class DranoTroViewModel(
    private val context: Context,
    private val accountManager: AccountManager,
    private val locationRepository: LocationRepository,
    private val locationCheckManager: LocationWarningManager,
    private val preferencesManager: PreferenceStore,
    private val runnerRepository: RunnerRepository,
    private val favorRepository: FavorRepository,
    private val runSessionUpdatesInteractor: ClockedInObserver,
    private val ftueInteractor: FtueInteractor,
    private val featureFlags: FlagStore,
    private val advancePelteRelUseCase: AdvancePelteRelUseCase,
    private val favorProgressionCtaUseCase: FavorProgressionCtaUseCase
) : ViewModel() {

    companion object {
        private const val TAG = "DranoTroViewModel"
        const val RETRY_COUNT = 3
        const val RETRY_DELAY_SECONDS = 1
        /**
         * Wait between two polling rounds in periodicRefresh; the first round runs before any
         * wait.
         */
        val REFRESH_POLLING_INTERVAL: Duration = 1.minutes
    }

    /**
     * Holds every Rx subscription made here, including one per setCurrentFavor and requestLocation
     * call, so onCleared can end them all at once.
     */
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()
    private val favorStageResolver: FavorStageResolver =
        FavorApp.from(context).favorStageResolver

    /**
     * Contact options of the FAVOR_DETAILS context; empty until the first emission and reset to
     * empty if the source fails.
     */
    private val _contactOptions: MutableStateFlow<List<ContactOption>> =
        MutableStateFlow(emptyList())
    val contactOptions: StateFlow<List<ContactOption>> = _contactOptions.asStateFlow()

    /**
     * Moves from IdleState to LoadingState when requestLocation starts, then to the success or
     * error state built from the location result.
     */
    private val _locationRequest: MutableStateFlow<UiState<LocationWarningState>> =
        MutableStateFlow(IdleState)
    internal val locationRequest: StateFlow<UiState<LocationWarningState>> = _locationRequest.asStateFlow()

    /**
     * Last error for the UI, null meaning none; a new error replaces the old one and
     * clearBaseErrorObservable resets it.
     */
    private val _errorObservable = MutableStateFlow<Throwable?>(null)
    val errorObservable: StateFlow<Throwable?> = _errorObservable.asStateFlow()

    /**
     * True while fetchFavor's request is running, set back to false on its first result or on
     * failure.
     */
    private val _refreshUpdateObservable = MutableStateFlow(false)
    val refreshUpdateObservable: StateFlow<Boolean> = _refreshUpdateObservable.asStateFlow()

    /**
     * Set to false when a cost-of-goods check starts and posted true when the price is out of
     * variance, so the UI can ask the runner to verify the order.
     */
    private val startVerifyOrderDetails = MutableLiveData<Boolean>()

    /**
     * Posted after an advance with the first warning whose stage condition is met, paired with the
     * advanced favor.
     */
    val stageStartLiveData = MutableLiveData<Pair<FavorSummary, Favor>>()

    private val shiftUpdateLiveData = MutableLiveData<Boolean>()

    /**
     * Delivery navigation events posted by navigateToNextOrder and onReturn, each wrapped in a
     * ConsumableValue.
     */
    val batchingEventLiveData =
        MutableLiveData<ConsumableValue<DeliveryAction>>()

    /**
     * Posted with true at the start of an advance.
     */
    val loadingEventLiveData =
        MutableLiveData<ConsumableValue<Boolean>>()

    /**
     * True from the start of an advance until its first onNext, onError or onCompleted.
     */
    private var isLoading = false

    /**
     * Kept so periodicRefresh never starts a second loop and onCleared can stop the running one.
     */
    private var pollingJob: Job? = null

    /**
     * Position of the selected favor in the repository's list, set only by setCurrentFavor.
     */
    private val currentFavorIndex: RxProperty<Int> = RxProperty.create()

    private val favorDescription: RxProperty<String> = RxProperty.create()

    /**
     * Call to action for the selected favor, filled asynchronously by setCurrentFavor;
     * isCTAEnabled and isShopExperienceEnabled read it.
     */
    val callToAction: RxProperty<FavorProgressionCta> = RxProperty.create()

    /**
     * Posted true when a refresh finds the favor list empty.
     */
    private val allFavorsCancelled: TerminableSubject<Boolean> = TerminableSubject.create()
    /**
     * Posted true when an advance completes a favor and no other favor on the trip is left to
     * deliver.
     */
    private val favorCompleted: TerminableSubject<Boolean> = TerminableSubject.create()

    /**
     * Polling is started first, so a refresh is requested before the contact and shift streams are
     * subscribed.
     */
    init {
        periodicRefresh()
        subscribeToContactOptionUpdates()
        subscribeToShiftUpdates()
    }

    /**
     * Only a favor at PRICE_RIGHT is checked; loading emissions are dropped, and an OUT result
     * becomes a PriceOutOfVarianceException that performAdvanceCurrentFavorCommand turns into the
     * verify-order signal. Any other stage passes the favor through unchanged.
     */
    private fun checkCogsValidation(favor: Favor): Observable<Favor> {
        return if (favor.getStage() === FavorStage.PRICE_RIGHT) {
            startVerifyOrderDetails.value = false
            favorRepository.getCogsValidation(favor).filter { it is LoadState.SuccessState }.flatMap { it.unwrap() }
                .flatMap { cogsResponse ->
                    if (cogsResponse.validationResult == CogsResponse.ValidationResult.OUT) {
                        Observable.error<Favor>(PriceOutOfVarianceException())
                    } else {
                        Observable.just(favor)
                    }
                }
        } else {
            Observable.just(favor)
        }
    }

    /**
     * Replaces whatever error is pending rather than queueing it.
     */
    private fun emitError(throwable: Throwable?) {
        _errorObservable.update { throwable }
    }

    /**
     * An empty id is ignored. Each result clears the refresh flag and re-derives the selection
     * through updateFavorProperties; a failure clears the flag, logs, emits the error and still
     * re-selects favorId so the UI matches the cached list.
     */
    private fun fetchFavor(favorId: String) {
        if (favorId.isEmpty()) {
            return
        }

        CoroutineLauncher.launch(viewModelScope) {
            LogHelper.log(TAG, "Refreshing favors...")
            _refreshUpdateObservable.update { true }

            favorRepository.getFavor(favorId)
                .filterOutLoading2()
                .unwrapAll()
                .asFlow()
                .catch { error ->
                    _refreshUpdateObservable.update { false }
                    LogHelper.logException(error, "Error while refreshing favors")
                    emitError(error)
                    updateToFavorWithId(favorId)
                }.collect { _ ->
                    _refreshUpdateObservable.update { false }
                    updateFavorProperties()
                }
        }
    }

    /**
     * Candidates are trip favors below COMPLETED, plus removed ones whatever their stage; the
     * lowest by FavorGroupComparator wins. With summaries at ACCEPTED and at COMPLETED (not
     * removed), the ACCEPTED one is returned. A null or empty summary list gives null.
     */
    private fun findNextFavorForDelivery(favor: Favor): TripFavorSummary? {
        val tripFavorSummaries = favor.tripFavorSummaries

        if (tripFavorSummaries == null || tripFavorSummaries.isEmpty()) {
            return null
        }

        return tripFavorSummaries
            .stream()
            .filter { tripFavor ->
                tripFavor.stage < FavorStage.COMPLETED.stageNumber ||
                        tripFavor.removed
            }
            .min(FavorGroupComparator)
            .orElse(null)
    }

    /**
     * Read from the repository on every access, never cached here.
     */
    private val currentFavors: List<Favor>
        get() = favorRepository.favors.value

    /**
     * Returns true when a next favor exists: it is made current and a refresh is requested, and if
     * it is at LEAVING_STORE the runner is sent to the address of the favor the repository reports
     * as current at that moment. With no next favor, a favor at LEAVING_STORE still sends the
     * runner to its own customer, but false is returned so the caller falls back.
     */
    private fun navigateToNextOrder(favor: Favor): Boolean {
        val nextFavorSummary = findNextFavorForDelivery(favor)
        if (nextFavorSummary != null) {
            favorRepository.setCurrentFavorId(nextFavorSummary.id)
            refreshFavors()

            if (nextFavorSummary.stage.toDouble() == FavorStage.LEAVING_STORE.stageNumber) {
                val nextFavor = favorRepository.currentFavorObservable().value
                if (nextFavor != null) {
                    batchingEventLiveData.postValue(
                        ConsumableValue(
                            DeliveryAction.NavigateToCustomer(
                                nextFavor.deliveryAddress
                            )
                        )
                    )
                }
            }
            return true
        } else if (favor.getStage() === FavorStage.LEAVING_STORE) {
            batchingEventLiveData.postValue(
                ConsumableValue(DeliveryAction.NavigateToCustomer(
                favor.deliveryAddress
            )))
        }

        return false
    }

    /**
     * Returns at once if a loop is already running. The loop checks for cancellation each round,
     * refreshes, then waits; the iteration count is used only in the log.
     */
    private fun periodicRefresh() {
        if (pollingJob?.isActive == true) return

        pollingJob = CoroutineLauncher.launch(viewModelScope) {
            LogHelper.logMessage("starting neighborhood health polling")
            var refreshIteration: Long = 0

            while (true) {
                ensureActive()
                refresh(refreshIteration)
                refreshIteration++
                delay(REFRESH_POLLING_INTERVAL)
            }
        }
    }

    /**
     * A null favor yields an ErrorState. Otherwise the location check runs and its result is
     * tracked before deciding: within threshold gives Advance; the first failure gives ShowFirst
     * and saves firstWarningModalShown, so every later failure for that favor gives ShowSecond.
     */
    private fun processDeliveryLocation(
        location: Location, favor: Favor?
    ): UiState<LocationWarningState> {

        if (favor == null) {
            return ErrorState(
                null,
                IllegalArgumentException("Favor object is null!")
            )
        }

        LogHelper.log(TAG, "${location.latitude} ${location.longitude}")

        locationCheckManager.checkFavorAtLocation(favor, location)
        val locationWarningInfo = locationCheckManager.getLocationWarningInfo(favor.id)
        locationCheckManager.trackLocationCheckResult(
            favor.id,
            locationWarningInfo, true
        )

        return if (runnerWithinDistanceThreshold(locationWarningInfo)) {
            SuccessState(LocationWarningState.Advance(favor))
        } else if (!locationWarningInfo.firstWarningModalShown) {
            locationWarningInfo.firstWarningModalShown = true
            locationCheckManager.saveLocationWarningInfo(favor.id, locationWarningInfo)
            SuccessState(LocationWarningState.ShowFirst(locationWarningInfo))
        } else {
            SuccessState(LocationWarningState.ShowSecond(locationWarningInfo))
        }
    }

    private fun refresh(refreshIteration: Long) {
        LogHelper.logMessage("Refreshing favors view.  Iteration: %d", refreshIteration)
        this.refreshFavors()
    }

    /**
     * Fails only when both checks fail; historical passing with current failing still counts as
     * within threshold.
     */
    private fun runnerWithinDistanceThreshold(locationWarningInfo: LocationWarningInfo): Boolean {
        val passHistoricalLocationCheck = locationWarningInfo.passHistoricalLocationCheck
        val passCurrentLocationCheck = locationWarningInfo.passCurrentLocationCheck

        return if (!passHistoricalLocationCheck && !passCurrentLocationCheck) {
            LogHelper.logMessage("Historical and Current Location Check both have FAILED!")
            false
        } else true
    }

    /**
     * index must point into favors; callers pass an indexOfFirst result already checked against
     * -1. The id is written only when it differs. If the repository has no current favor
     * afterwards, nothing is published. The stage title is skipped when the phase 2 flag is on,
     * and the call to action is fetched asynchronously.
     */
    private fun setCurrentFavor(favors: List<Favor>, index: Int) {
        val currentFavorId = favors[index].id
        if (currentFavorId != favorRepository.currentFavorId) {
            favorRepository.setCurrentFavorId(currentFavorId)
        }

        val currentFavor = favorRepository.currentFavorObservable().value
        if (currentFavor != null) {
            val currentStage = favorStageResolver.stageForFavor(currentFavor)
            LogHelper.log(TAG, "setCurrentFavor: favor=$currentFavor currentStage=$currentStage")
            currentFavorIndex.set(index)

            if (!isDranoTroPhase2FlagEnabled()) {
                favorDescription.set(currentStage.getTitle(context))
            }

            compositeSubscription.add(
                favorProgressionCtaUseCase
                    .invoke(currentFavor, currentStage)
                    .subscribe(
                        object : SingleSubscriber<FavorProgressionCta>() {
                            // A failed call to action is only logged; callToAction keeps its
                            // previous value.
                            override fun onError(error: Throwable) {
                                Logger.error(
                                    TAG,
                                    "FavorProgressionCTA, favor=$currentFavor currentStage=$currentStage",
                                    error
                                )
                            }

                            override fun onSuccess(favorProgressionCta: FavorProgressionCta) {
                                Logger.error(TAG, "Favor Progression CTA is set", null)
                                callToAction.set(favorProgressionCta)
                            }
                        }
                    )
            )
        }
    }

    /**
     * Picks the FAVOR_DETAILS context from each response; a missing context gives an empty list.
     * Results reach the main thread, and after an error the stream has ended, so the options stay
     * empty.
     */
    private fun subscribeToContactOptionUpdates() {
        compositeSubscription.add(runnerRepository.contactOptions
            .map { contactOptionsResponse ->
                contactOptionsResponse.contactOptionContexts.findContactOptionContext(
                    ContactOptionContext.Context.FAVOR_DETAILS
                )
            }
            .map { contactOptionContext ->
                contactOptionContext?.contactOptions ?: LinkedList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<List<ContactOption>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    LogHelper.logThrowable(TAG, e)
                    _contactOptions.value = emptyList()
                }

                override fun onNext(contactOptions: List<ContactOption>) {
                    _contactOptions.value = contactOptions
                }
            }))
    }

    /**
     * Errors are ignored, which ends the stream and leaves shiftUpdates at its last value.
     */
    private fun subscribeToShiftUpdates() {
        compositeSubscription.add(runSessionUpdatesInteractor.observeClockedIn()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Boolean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {}

                override fun onNext(isClockedIn: Boolean) {
                    shiftUpdateLiveData.value = isClockedIn
                }
            }))
    }

    /**
     * The current favor is selected if it is in the list, an empty list posts allFavorsCancelled,
     * and updateToFavorWithId then applies the same id again.
     */
    private fun updateFavorProperties() {
        val favorList = currentFavors
        val currentIndex = favorList.indexOfFirst { it.id == favorRepository.currentFavorId }
        if (currentIndex != -1) {
            this.setCurrentFavor(favorList, currentIndex)
        }

        if (favorList.isEmpty()) {
            allFavorsCancelled.post(true)
        }

        updateToFavorWithId(favorRepository.currentFavorId)
    }

    /**
     * Called once the UI has handled an error, also clearing any leftover refresh flag.
     */
    fun clearBaseErrorObservable() {
        _errorObservable.update { null }
        _refreshUpdateObservable.update { false }
    }

    /**
     * Returns the first warning whose settings are met at the favor's stage id; no warnings, no
     * match, or null settings all give null.
     */
    fun fetchStageStartModal(favor: Favor): FavorSummary? {
        val stageId = favor.stageId
        return if (favor.warnings.isNotEmpty()) {
            favor.warnings.firstOrNull { warning ->
                warning.settings?.isMet(stageId.toDouble(), StageValueComparator) ?: false
            }
        } else null
    }

    /**
     * Delivered on the main thread, as are the other Rx observables exposed here except
     * favorListObservable.
     */
    fun getAllFavorsCancelledObservable(): Observable<Boolean> {
        return allFavorsCancelled.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The runner's location stream. Each collector subscribes to the repository on its own.
     */
    val currentLocation: Flow<Location>
        get() = locationRepository.getAvailableLocationStream().asFlow()

    /**
     * Passed straight from the repository, with no switch to the main thread.
     */
    val favorListObservable: Observable<List<Favor>>
        get() = favorRepository.favors

    val currentFavorIndexObservable: Observable<Int>
        get() = currentFavorIndex.asObservable()
            .observeOn(AndroidSchedulers.mainThread())

    val favorDescriptionObservable: Observable<String>
        get() = favorDescription.asObservable()
            .observeOn(AndroidSchedulers.mainThread())

    val callToActionObservable: Observable<FavorProgressionCta>
        get() = callToAction.asObservable()
            .observeOn(AndroidSchedulers.mainThread())

    val shiftUpdates: LiveData<Boolean>
        get() = shiftUpdateLiveData

    val startVerifyOrderDetailsLiveData: LiveData<Boolean>
        get() = startVerifyOrderDetails

    fun getFavorCompletedObservable(): Observable<Boolean> {
        return favorCompleted.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No call to action means disabled; stages before LEAVING_STORE are always enabled. On a trip
     * with more than one favor, the CTA is disabled when any trip favor is active and either older
     * or the current favor is at RETURN. Example: this favor with ordinal 2 at LEAVING_STORE and a
     * trip favor with ordinal 1 at ACCEPTED gives false.
     */
    fun isCTAEnabled(favor: Favor): Boolean {
        if (callToAction.getValue() == null) {
            return false
        }

        if (favor.stageId < FavorStage.LEAVING_STORE.stageNumber) {
            return true
        }
        val trips = favor.tripFavorSummaries
        if (trips != null && trips.size > 1) {
            // An active trip ordered before this favor (or a return) keeps the CTA disabled
            for (tripFavor in trips) {
                // Active means from ACCEPTED up to but not including RETURN, and not removed by
                // reassignment.
                val nsStage = (tripFavor.stage >= FavorStage.ACCEPTED.stageNumber &&
                        tripFavor.stage < FavorStage.RETURN.stageNumber &&
                        tripFavor.removedReason != RemovedReasonType.REASSIGNED)
                val ordinal = tripFavor.tripOrdinal
                // A trip favor with no ordinal never counts as older.
                val olderTrip = ordinal != null && ordinal < favor.tripOrdinal
                val nsType = (favor.getStage() === FavorStage.RETURN)
                if (nsStage && (olderTrip || nsType)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Each flag check passes false as the fallback.
     */
    fun isDeliveryPhotoFlagEnabled(): Boolean {
        return featureFlags.getBoolean(EnableDeliveryPhotoForAllFavorsFlag, false)
    }

    fun isDranoTroPhase2FlagEnabled(): Boolean {
        return featureFlags.getBoolean(DranoTroPhase2Flag, false)
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun isRemoveCheckoutIntegratedOrderFlagEnabled(): Boolean {
        return featureFlags.getBoolean(RemoveCheckoutIntegratedOrdersFlag, false)
    }

    /**
     * False until a call to action has been loaded.
     */
    fun isShopExperienceEnabled(): Boolean {
        return callToAction.getValue()?.isShopExperienceEnabled ?: false
    }

    /**
     * The interactor call runs on the io scheduler and its result is delivered on the main thread.
     */
    fun markFtueSeen(ftueId: String): Single<List<CachedNotice>> {
        return ftueInteractor.loadFtuesFor(ftueId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Ends every Rx subscription and the polling coroutine.
     */
    override fun onCleared() {
        super.onCleared()
        LogHelper.log(TAG, "onCleared.")
        compositeSubscription.unsubscribe()
        pollingJob?.cancel()
    }

    /**
     * Does nothing without a current favor; otherwise moves to the next trip favor, or re-selects
     * the current one when none is left.
     */
    fun onContinueDelivery() {
        val value = favorRepository.currentFavorObservable().value
        if (value != null) {
            if (!navigateToNextOrder(value)) {
                updateToFavorWithId()
            }
        }
    }

    /**
     * Asks the UI to continue delivering only when another trip favor is pending and it is not
     * itself at RETURN.
     */
    fun onReturn() {

        val value = favorRepository.currentFavorObservable().value ?: return

        val nextFavorSummary = findNextFavorForDelivery(value)

        if (nextFavorSummary != null && nextFavorSummary.stage.toDouble() != FavorStage.RETURN.stageNumber) {
            batchingEventLiveData.postValue(ConsumableValue(DeliveryAction.ContinueDelivery))
        }
    }

    /**
     * Returns without touching loading state when no favor is selected. The chain fetches a
     * location (3 retries, 1 apart), refetches the favor, runs the cost check, then advances;
     * loading states are filtered at each step, so only real results reach the subscriber.
     */
    fun performAdvanceCurrentFavorCommand(vararg bindViews: View) {
        val id = favorRepository.currentFavorId ?: return
        isLoading = true
        loadingEventLiveData.postValue(ConsumableValue(true))

        compositeSubscription.add(
            VisibilityBinder.create(
                locationRepository.fetchLocationWithRetry(3, 1).flatMap { location ->
                    favorRepository.getFavor(id)
                        .filter { response: LoadState<Favor> -> response is LoadState.SuccessState }
                        .flatMap { obj: LoadState<Favor> -> obj.unwrap() }
                        .flatMap { favor -> checkCogsValidation(favor) }
                        .flatMap { favor ->
                            advancePelteRelUseCase.advanceState(
                                location,
                                favor,
                                context
                            )
                                .toObservable()
                                .filter { response -> response is LoadState.SuccessState }
                                .flatMap { response -> response.unwrap() }
                        }
                }
            ).bindViews(*bindViews).withVisibility()
                .subscribe(object : Subscriber<Favor>() {
                    // The stream has ended, so the list is refreshed to pick up the server's new
                    // state.
                    override fun onCompleted() {
                        isLoading = false
                        refreshFavors()
                    }

                    // Loading is cleared first so every early return below leaves it false.
                    override fun onError(error: Throwable) {
                        isLoading = false

                        // A 403 is dropped without logging or showing an error.
                        if (error is HttpException && error.code() == 403) {
                            return
                        }

                        LogHelper.logException(error, "Favor Progressor failed.")

                        // Price out of variance is not an error for the UI; it opens order
                        // verification instead.
                        if (error is PriceOutOfVarianceException) {
                            startVerifyOrderDetails.postValue(true)
                            return
                        }

                        // A UiException passes as is; a missing location gets its own message and
                        // anything else the generic advance-failure message, with the cause kept.
                        val uiException = if (error !is UiException) {
                            if (error is LocationNotAvailableException) {
                                UiException(
                                    context.getString(R.string.error_location_not_available),
                                    error
                                )
                            } else {
                                UiException(
                                    context.getString(R.string.error_advance_favor),
                                    error
                                )
                            }
                        } else error
                        emitError(uiException)
                    }

                    // Shows a stage-start modal when a warning matches. A completed favor has its
                    // checked-preference entry deleted, then moves to the next trip favor or posts
                    // favorCompleted. At HaveItemsStage it moves on or re-selects; any other stage
                    // only re-selects.
                    override fun onNext(favor: Favor) {
                        isLoading = false
                        val stage = favorStageResolver.stageForFavor(favor)

                        val favorSummary = fetchStageStartModal(favor)
                        if (favorSummary != null) {
                            stageStartLiveData.postValue(Pair.create(favorSummary, favor))
                        }

                        if (stage is CompletedStage) {
                            val favorId: String = favor.id
                            preferencesManager.getFavorIdCheckedPreference(favorId)
                                ?.delete()
                            LogHelper.log(
                                "Favor completed: %s",
                                favorId
                            )

                            if (!navigateToNextOrder(favor)) {
                                favorCompleted.post(true)
                            }
                        } else if (stage is HaveItemsStage) {
                            if (!navigateToNextOrder(favor)) {
                                updateToFavorWithId()
                            }
                        } else {
                            updateToFavorWithId()
                        }
                    }
                })
        )
    }

    /**
     * Does nothing unless the user has a verified phone and a favor is selected.
     */
    fun refreshFavors() {
        val currentUser = accountManager.getCurrentUser()

        if (currentUser != null && currentUser.isVerifiedPhone) {
            val selectedId = favorRepository.currentFavorId
            if (selectedId != null) {
                this.fetchFavor(selectedId)
            }
        }
    }

    /**
     * Uses the application context and gives up after 1 second without a location, which arrives
     * as ErrorState. The favor is read when the location arrives, not when the request started.
     */
    fun requestLocation() {
        _locationRequest.update { LoadingState(null) }
        val context = context.applicationContext
        val checkFavorLocation =
            locationCheckManager.observeCurrentLocation(context).timeout(1, TimeUnit.SECONDS)
        compositeSubscription.add(
            checkFavorLocation.map { location ->
                Pair(
                    location,
                    favorRepository.currentFavorObservable().value
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Pair<Location, Favor?>>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        LogHelper.log(TAG, e.toString())
                        _locationRequest.update { ErrorState(null, e) }
                    }

                    override fun onNext(locationFavorPair: Pair<Location, Favor?>) {
                        _locationRequest.update {
                            processDeliveryLocation(
                                locationFavorPair.first,
                                locationFavorPair.second
                            )
                        }
                    }
                })
        )
    }

    fun retrieveFtue(ftueType: FtueType): CachedNotice? {
        return ftueInteractor.getFtue(ftueType)
    }

    /**
     * The id is written even when the list is empty, before the early return. A null id, or one
     * missing from the list, changes the repository's selection but publishes nothing.
     */
    fun updateToFavorWithId(id: String? = favorRepository.currentFavorId) {
        favorRepository.setCurrentFavorId(id)
        val favorList = currentFavors
        if (CollectionUtils.isEmpty(favorList)) {
            return
        }
        val favorIndex = favorList.indexOfFirst { it.id == id }
        if (favorIndex != -1) {
            this.setCurrentFavor(favorList, favorIndex)
        }
    }
}
