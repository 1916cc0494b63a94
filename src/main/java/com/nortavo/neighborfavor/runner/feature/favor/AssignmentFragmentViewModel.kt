/*
 * Backs a screen that offers one delivery assignment, which is read with its details from saved
 * state, and lets the user accept or decline it. Accept and decline both post LoadingState right
 * away, run their call in viewModelScope, and then post a success or error LoadState to one
 * LiveData. From init on, while the app is in the foreground, it listens to assignment events: a
 * resolved outcome refreshes the favor list, cancellation or reassignment becomes a success state,
 * and an implicit decline runs declineAssignment(true). A separate cold flow counts down the
 * seconds left to decide.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase
import com.nortavo.neighborfavor.runner.fraud.trackOrderOffered
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDispatcher
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentRouter
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.tools.lifecycle.asForegroundStateFlow
import com.nortavo.neighborfavor.runner.tools.lifecycle.requiredArgument
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.RouteCreator

import app.assignment.AssignmentDetails
import app.assignment.AssignmentEvent
import app.assignment.DeliveryAssignment
import app.route.model.Route
import favor.action.FavorAction
import app.flow.CoroutineLauncher

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class AssignmentFragmentViewModel constructor(
    private val assignmentManager: AssignmentView,
    private val acceptAssignment: AssignmentDispatcher,
    private val declineAssignment: AssignmentRouter,
    private val favorRepository: FavorRepository,
    private val routeCreator: RouteCreator,
    private val gson: Gson,
    private val assignmentTimeUtils: AssignmentTimeCalculator,
    private val applicationLifecycle: Lifecycle,
    private val fraudPreventionEventUseCase: TrackFraudPreventionEventUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val assignment: DeliveryAssignment by savedStateHandle.requiredArgument("key:favor_assignment")

    val assignmentDetails: AssignmentDetails by savedStateHandle.requiredArgument("key:assignment_details")

    private val _interactionEventLiveData: MutableLiveData<LoadState<FavorAction>> by lazy { MutableLiveData() }

    val interactionEventLiveData: LiveData<LoadState<FavorAction>> = _interactionEventLiveData

    /**
     * Built from assignmentDetails on first access and then cached.
     */
    val route: Route by lazy { routeCreator.buildRoutes(assignmentDetails) }

    /**
     * flowOf gives one element, so flatMapLatest starts a single ticker per collector, and each
     * new collector restarts the countdown from the time left at that moment.
     */
    val assignmentTimer: Flow<String> = tickerFlow(flowOf(assignment))
        .map { it.toString() }

    init {
        // Starts the event subscription at construction, and it lasts as long as viewModelScope.
        subscribeToTerminalAssignmentEvents()
    }

    /**
     * Posts VndErrorState when parseErrorResponse returns a parsed body, and plain ErrorState
     * otherwise, so observers can tell server error bodies from other failures.
     */
    private fun handleError(error: Throwable) {
        LogHelper.logThrowable(AssignmentFragmentViewModel::class.simpleName, error)
        error.parseErrorResponse(gson)?.let {
            _interactionEventLiveData.value = LoadState.VndErrorState(it, error)
        } ?: run {
            _interactionEventLiveData.value = LoadState.ErrorState(error)
        }
    }

    /**
     * flatMapLatest cancels the inner event subscription whenever the app leaves the foreground
     * and swaps in an empty flow, then subscribes again on return, so events are collected only
     * while foregrounded.
     */
    private fun subscribeToTerminalAssignmentEvents() = CoroutineLauncher.launch(viewModelScope) {
        applicationLifecycle.asForegroundStateFlow()
            .flatMapLatest { isForeground ->
                if (isForeground) {
                    // The catch is on this inner flow, so an error ends only this subscription;
                    // the outer lifecycle flow keeps running and subscribes again on the next
                    // foreground transition.
                    assignmentManager.observeEvents()
                        .asFlow()
                        .onEach { event ->
                            if (event is AssignmentEvent.ResolvedOutcome) {
                                // A failed favor refresh is only logged, so the event still
                                // reaches collect; CancellationException is rethrown so that
                                // cancellation from flatMapLatest or the scope still stops the
                                // flow.
                                try {
                                    favorRepository.fetchFavors().awaitSingle()
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Throwable) {
                                    LogHelper.logThrowable(
                                        AssignmentFragmentViewModel::class.simpleName,
                                        e
                                    )
                                }
                            }
                        }
                        .catch { error ->
                            LogHelper.logThrowable(
                                AssignmentFragmentViewModel::class.simpleName,
                                error
                            )
                        }
                } else {
                    emptyFlow()
                }
            }
            .collect { assignmentEvent ->
                when (assignmentEvent) {
                    is AssignmentEvent.Cancelled -> {
                        // Loading is set just before Success so an active observer sees a fresh
                        // transition; if the payload has no message, the literal "Cancelled" is
                        // used.
                        _interactionEventLiveData.value = LoadState.LoadingState
                        _interactionEventLiveData.value = LoadState.SuccessState(
                            FavorAction.Cancelled(
                                assignmentEvent.notificationPayload.message ?: "Cancelled"
                            )
                        )
                    }
                    is AssignmentEvent.Reassigned -> {
                        // Same pattern as cancellation, falling back to "Reassigned"; an
                        // ImplicitDecline event instead calls declineAssignment(true).
                        _interactionEventLiveData.value = LoadState.LoadingState
                        _interactionEventLiveData.value = LoadState.SuccessState(
                            FavorAction.Reassigned(
                                assignmentEvent.notificationPayload.message ?: "Reassigned"
                            )
                        )
                    }
                    is AssignmentEvent.ImplicitDecline -> declineAssignment(true)
                    else -> {
                        // do nothing.
                    }
                }
            }
    }

    // Emits the remaining seconds once per second, counting down to zero.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun tickerFlow(assignment: Flow<DeliveryAssignment>) =
        assignment.flatMapLatest {
                flow {
                    var assignmentTimeRemaining =
                        assignmentTimeUtils.timeLeft(this@AssignmentFragmentViewModel.assignment).secondsTillDecline
                    // Counts down to zero inclusive: 3 emits 3, 2, 1, 0 and then completes, while
                    // a negative start emits nothing.
                    while (assignmentTimeRemaining > -1) {
                        emit(assignmentTimeRemaining)
                        delay(DELAY_SECONDS_1)
                        assignmentTimeRemaining -= 1
                    }
                }
            }

    /**
     * Reports the offer result once the accept or decline call has succeeded; a failed call skips
     * this report.
     */
    private fun sendFraudPreventionEvent(isAccepted: Boolean) {
        val orderId = assignment.id.id

        val earningMetric =
            assignmentDetails.details.firstOrNull {
                // Takes the first detail whose attribute contains "earnings"; if none matches, or
                // the attribute is null, the earnings value sent is null.
                it.attribute?.contains("earnings") == true
            }
        fraudPreventionEventUseCase.trackOrderOffered(
            orderId,
            earningMetric?.value,
            isAccepted
        )
    }

    fun countAcceptedFavors(): Int =
        favorRepository.currentFavors().value.count { it.stageId >= FavorStage.ACCEPTED.stageNumber }

    fun releaseAssignment() {
        // Hands the held assignment back to the manager through onAssignmentReceived.
        assignmentManager.onAssignmentReceived(assignment)
    }

    fun acceptAssignment() {
        _interactionEventLiveData.value = LoadState.LoadingState

        CoroutineLauncher.launch(viewModelScope) {
            try {
                // acceptAssignment here is the constructor property, an AssignmentDispatcher, not
                // this method; it suspends until the dispatch finishes or throws.
                acceptAssignment.dispatchAssignment(assignment)
                sendFraudPreventionEvent(true)

                _interactionEventLiveData.value =
                    LoadState.SuccessState(
                        if (countAcceptedFavors() <= 1) {
                            FavorAction.FavorScreen.ShowDranoTro(assignment.assignedResourceId.id)
                        } else {
                            FavorAction.FavorScreen.ShowFavorList
                        }
                    )
            } catch (e: CancellationException) {
                // Rethrown so the coroutine still cancels with the scope instead of being reported
                // as an error state.
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    /**
     * isImplicit is false for a user action and true when the event subscription triggers it; it
     * goes both to the router and into the Declined result.
     */
    fun declineAssignment(isImplicit: Boolean = false) {
        _interactionEventLiveData.value = LoadState.LoadingState

        CoroutineLauncher.launch(viewModelScope) {
            try {
                // declineAssignment here is the AssignmentRouter property, not this method.
                declineAssignment.decline(assignment, isImplicit)
                sendFraudPreventionEvent(false)
                _interactionEventLiveData.value = LoadState.SuccessState(FavorAction.Declined(isImplicit))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun clearAssignmentManager() {
        // Delegates to the manager's onRefresh.
        assignmentManager.onRefresh()
    }

    companion object {
        /**
         * Milliseconds passed to delay, giving one tick per second.
         */
        private const val DELAY_SECONDS_1 = 1000L
    }
}
