/*
 * Keeps a runner's status in sync for the signed-in user. For each runner id it builds a flow that
 * fetches fresh status from the Store, then pushes each result into the pause state and into the
 * stored user's clocked-in flag. Whether the app is in the foreground and the runner is clocked in
 * picks the trigger: either a polling combination of a 60-second timer, favors-list emptiness and
 * outdated signals, or outdated signals alone. initialize launches the pipeline on the application
 * lifecycle scope and, after any failure, retries with a five-minute pause.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.pause.UpdatePauseStateInteractor
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.data.isData
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.tools.lifecycle.asForegroundStateFlow
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import app.flow.dropIfBusy
import app.flow.timer
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import app.pause.PauseState
import session.UserSessionProvider
import startup.Initializer

class RunnerStatusSyncInitializer(
    private val runSessionUpdates: ClockedInObserver,
    private val favorRepository: FavorRepository,
    private val applicationLifecycle: Lifecycle,
    private val runnerStatusStore: Store<
        RunnerStatusKey,
        RunState2>,
    private val userSessionProvider: UserSessionProvider,
    private val updatePauseState: UpdatePauseStateInteractor,
    private val userManager: UserManager2,
    private val runnerStatusMayBeOutdatedSink: SyncSignalSource,
) : Initializer {

    override fun initialize() {
        with(CoroutineLauncher) {
            applicationLifecycle.coroutineScope.launchTask {
                // A status flow is built for each runner id the session provider hands to this
                // callback. The empty collect only drives the flow, since all the work happens in
                // the onEach side effects further down.
                userSessionProvider.withUserIdChanges { runnerId ->
                    runnerStatusFor(runnerId)
                }
                    .logAndRetryAlways()
                    .collect { }
            }
        }
    }

    private fun runnerStatusFor(runnerId: String): Flow<RunState2> {
        // Both inputs must be true for the result to be true. For example, foreground true and
        // clocked in false gives false, which selects the lazy trigger.
        val keepingUpToDate =
            combine(
                applicationLifecycle.asForegroundStateFlow(),
                runSessionUpdates.observeClockedIn().asFlow(),
            ) { appInForeground: Boolean, runnerInSession: Boolean ->
                appInForeground && runnerInSession
            }
                .onStart { LogHelper.logMessage("Keeping runner status up-to-date") }

        // flatMapLatest cancels the previous trigger chain whenever the active flag changes, so a
        // fetch still running for the old mode is dropped.
        return keepingUpToDate.flatMapLatest { active ->
            val trigger = if (active) activeStatusUpdateTrigger() else lazyStatusUpdateTrigger()

            trigger.fetchRunnerStatus(runnerId)
                .updatePauseState()
                .updateClockedInState()
        }
            .catch { LogHelper.logMessage("No longer keeping runner status up-to-date: $it"); throw it }
    }

    private fun activeStatusUpdateTrigger(): Flow<Unit> {
        // combine emits nothing until all three sources have emitted once. The emptiness and
        // signal flows emit at start, so the first output waits only on the timer. After that, a
        // new value from any of the three sources causes another emission.
        return combine(
            timer(period = 60.seconds),
            favorsListIsEmptyFlow(),
            runnerStatusMayBeOutdatedSink.signals().onStart { emit(Unit) },
            transform = { _, _, _ -> }
        )
            .throttleLatest(1.seconds)
    }

    /**
     * Fetches once on subscription, then again only when an outdated signal arrives.
     */
    private fun lazyStatusUpdateTrigger(): Flow<Unit> =
        runnerStatusMayBeOutdatedSink.signals().onStart { emit(Unit) }

    // Emits whenever the favors list becomes empty.
    private fun favorsListIsEmptyFlow(): Flow<Boolean> =
        favorRepository.favors.asFlow().map { it.isEmpty() }
            .onStart { emit(true) }
            .distinctUntilChanged()
            .filter { it }

    private fun Flow<Unit>.fetchRunnerStatus(
        runnerId: String,
    ): Flow<RunState2> =
        dropIfBusy()
            .flatMapConcat {
                // A fresh request asks the Store for new data rather than relying on its cache.
                // Error and non-data responses are logged and then filtered out, and take(1) ends
                // each fetch after its first Data response. As a result, each trigger yields at
                // most one state.
                runnerStatusStore.stream(
                    StoreReadRequest.fresh(
                        RunnerStatusKey(runnerId),
                    )
                )
                    .logError()
                    .filter { it.isData() }
                    .take(1)
                    .filterIsInstance<StoreReadResponse.Data<RunState2>>()
            }
            .map {
                it.value
            }

    /**
     * Passes every response through unchanged and only adds logging for Error responses.
     */
    private fun <T> Flow<StoreReadResponse<T>>.logError(): Flow<StoreReadResponse<T>> =
        onEach { response ->
            if (response is StoreReadResponse.Error) {
                // Only Error.Exception carries a throwable, so only that case is logged as an exception.
                when (response) {
                    is StoreReadResponse.Error.Exception ->
                        LogHelper.logException(
                            RunnerStatusRefreshFailure(
                                message = "Refreshing runner status has failed",
                                cause = response.error,
                            ),
                            "Refreshing runner status has failed: ${response.errorMessageOrNull()}"
                        )

                    else ->
                        LogHelper.logMessage("Refreshing runner status has failed: ${response.errorMessageOrNull()}")
                }
            }
        }

    /**
     * Any state other than Running resets the pause state to NotPaused.
     */
    private fun Flow<RunState2>.updatePauseState(): Flow<RunState2> = onEach { runState ->
        when (runState) {
            is RunState2.Running -> updatePauseState.updatePauseState(runState.pauseState)
            else -> updatePauseState.updatePauseState(PauseState.NotPaused)
        }
    }

    /**
     * The predicate always returns true, so the upstream is resubscribed after every exception.
     * attempt counts up with each retry.
     */
    private fun <T> Flow<T>.logAndRetryAlways(): Flow<T> = this
        .retryWhen { throwable, attempt ->
            LogHelper.logException(
                RunnerStatusPollingFailure(
                    message = "Runner status polling was interrupted by unexpected exception on attempt #$attempt",
                    cause = throwable
                ),
                "Runner status polling was interrupted by unexpected exception on attempt #$attempt"
            )

            // Because of this pause, a persistent failure is retried at most once every five
            // minutes instead of in a tight loop.
            delay(5.minutes)

            true
        }

    /**
     * Only Running counts as clocked in.
     */
    private fun Flow<RunState2>.updateClockedInState(): Flow<RunState2> = onEach {
        val isClockedIn = it is RunState2.Running

        // If readUser returns null, nothing is written. The user is stored only when the flag
        // actually changes, which avoids redundant writes.
        userManager.readUser(it.runnerId)?.let { user ->
            if (user.isClockedIn != isClockedIn) {
                user.isClockedIn = isClockedIn
                userManager.storeUser2(user)
            }
        }
    }

    /**
     * Wraps the exception that reached the retry so it can be logged with context.
     */
    class RunnerStatusPollingFailure(
        message: String,
        cause: Throwable,
    ) : RuntimeException(message, cause)

    /**
     * Wraps an Error.Exception from the Store so a failed refresh can be logged.
     */
    class RunnerStatusRefreshFailure(
        message: String,
        cause: Throwable,
    ) : RuntimeException(message, cause)
}
