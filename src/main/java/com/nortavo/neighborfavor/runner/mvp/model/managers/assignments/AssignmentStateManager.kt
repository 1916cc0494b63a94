/*
 * Turns started and finished assignment events from the view into one shared state of the current
 * assignment. Each Started event is enriched with details from the use case, and each Finished
 * event resets the state to NoAssignment. The state flow is collected eagerly in the app scope and
 * starts as NoAssignment. Any failure in the chain is logged, the state is reset, the view is told
 * the assignment finished, and collection restarts.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignmentEvent
import app.flow.FlowHelpers
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transform

class AssignmentStateManager(
    private val assignmentTypeUseCase: AssignmentTypeUseCase,
    private val assignmentManager: AssignmentView,
    appScope: CoroutineScope
) {

    /**
     * Other event types are dropped here, before any details are loaded.
     */
    private val assignmentEvents = assignmentManager.observeEvents().asFlow()
        .filter { it is AssignmentEvent.Started || it is AssignmentEvent.Finished }

    val state: StateFlow<CurrentAssignmentState> = FlowHelpers.stateIn(
        withRetry(assignmentEvents.transformToAssignmentState())
            .onEach { LogHelper.log(TAG, "Latest assignment state: $it") },
        appScope,
        SharingStarted.Eagerly,
        CurrentAssignmentState.NoAssignment
    )

    /**
     * This is true while a CurrentAssignment is held, and false only for NoAssignment.
     */
    fun isBusy(): Boolean = state.value != CurrentAssignmentState.NoAssignment

    private fun Flow<AssignmentEvent>.transformToAssignmentState(): Flow<CurrentAssignmentState> =
        this.transform { event ->
            when (event) {
                is AssignmentEvent.Started -> {
                    // This suspends on location and network work. An exception thrown here ends
                    // the upstream flow and is handled by withRetry.
                    val assignmentDetails = assignmentTypeUseCase(event.assignment)
                    emit(CurrentAssignmentState.CurrentAssignment(event.assignment, assignmentDetails))
                }
                is AssignmentEvent.Finished -> emit(CurrentAssignmentState.NoAssignment)
                else -> {}
            }
        }

    // On failure: log it, fall back to no assignment, finish the current one and keep collecting.
    private fun withRetry(states: Flow<CurrentAssignmentState>): Flow<CurrentAssignmentState> =
        states.retryWhen { cause, attempt ->
            LogHelper.logThrowable(
                TAG,
                FavorAssignmentProcessingException(
                    "Failed to process favor assignment $attempt times",
                    cause
                )
            )

            // The value emitted inside retryWhen goes downstream before resubscribing, so
            // observers stop seeing the failed assignment.
            this.emit(CurrentAssignmentState.NoAssignment)
            assignmentManager.onFinished()

            // Returning true retries after every failure. The attempt count is only logged and
            // never limits retries.
            true
        }

    class FavorAssignmentProcessingException(message: String, cause: Throwable)
        : RuntimeException(message, cause)

    private companion object {
        const val TAG = "AssignmentStateManager"
    }

}
