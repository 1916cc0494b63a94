/*
 * Drives a pause screen from a shared stream of pause states. Each Paused state is mapped to the
 * title, message and resume-button flag shown on screen. A once-per-second ticker formats the time
 * left until that pause ends. On construction a watcher starts that waits out each pause and then
 * either clears the pause or ends the run session, depending on the pause's clock-out flag. Ending
 * a pause or a session, whether asked for by the user or triggered by that watcher, reports
 * loading, success or error through two LiveData holders.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor
import com.nortavo.neighborfavor.runner.utils.logError
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import app.flow.timer
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.pause.PauseState
import retrofit2.HttpException

class PauseFragmentViewModel(
    private val pauseUpdates: PauseStateObserver,
    private val updatePauseResponse: UpdatePauseStateInteractor,
    private val endRunSession: EndRunSessionInteractor,
    private val endPauseInteractor: EndPauseInteractor,
) : ViewModel() {

    /**
     * Set both by the user's explicit end-session request and by the automatic clock-out when a
     * pause runs out.
     */
    private val _endSessionLiveData = MutableLiveData<LoadState<Unit?>>()
    val endSessionLiveData : LiveData<LoadState<Unit?>> = _endSessionLiveData

    private val _endPauseLiveData = MutableLiveData<LoadState<Unit?>>()
    val endPauseLiveData : LiveData<LoadState<Unit?>> = _endPauseLiveData

    /**
     * Only Paused states change the screen state, so while a pause is requested or not active the
     * last Paused values remain, starting from empty texts with the resume button hidden.
     */
    val state : StateFlow<PauseScreenState> = with(FlowHelpers) {
        pauseUpdates.pauseStateFlow
            .filterIsInstance<PauseState.Paused>()
            .map {
                PauseScreenState(
                    title = it.title,
                    description = it.message,
                    displayResumeButton = it.canResume,
                )
            }.toStateFlow(viewModelScope, initialValue = PauseScreenState("", "", false))
    }

    /**
     * flatMapLatest cancels the running ticker whenever a new pause state arrives, so only the
     * newest pause is counted down; any non-paused state shows an empty string.
     */
    val countdown : Flow<String> = pauseUpdates.pauseStateFlow.flatMapLatest { pauseWindow ->
        when (pauseWindow) {
            PauseState.PauseRequested, PauseState.NotPaused -> flowOf("")
            is PauseState.Paused -> timer(
                period = 1.seconds,
            ).map {
                // The clock is re-read on every tick rather than counted down, so the display
                // follows the wall clock even if ticks arrive late.
                val currentTimeInMillis = System.currentTimeMillis()
                val endTimeInMillis = pauseWindow.end.toEpochMilli()
                calculateTotalElapsedTime(currentTimeInMillis, endTimeInMillis)
            }
        }
    }

    /**
     * The watcher lives as long as viewModelScope, and each event it emits is handled by
     * PauseEventCollector.
     */
    init {
        with(CoroutineLauncher) {
            viewModelScope.launchCoroutine {
                schedulePauseEndAction(pauseUpdates.pauseStateFlow)
                    .collect(PauseEventCollector())
            }
        }
    }

    /**
     * Waits until the current pause runs out and then emits what should happen next.
     */
    private fun schedulePauseEndAction(pauseState: Flow<PauseState>): Flow<PauseEvent> {
        return pauseState
            .flatMapLatest {
                // A pause whose end is already past when it arrives yields no event, so neither
                // clearing nor clock-out happens for it.
                val endedPause: Flow<PauseState.Paused> = when (it) {
                    is PauseState.Paused -> {
                        if (it.end.isAfter(Instant.now())) {
                            // The delay runs inside the flatMapLatest block, so a newer pause
                            // state cancels this wait. Example: the end is 30,000 ms after now, so
                            // the watcher waits 30 s and then emits this pause.
                            val ms = it.end.toEpochMilli() - System.currentTimeMillis()
                            delay(ms)
                            flowOf(it)
                        } else {
                            emptyFlow()
                        }
                    }
                    PauseState.PauseRequested, PauseState.NotPaused -> { emptyFlow() }
                }
                // The pause's shouldClockOut flag picks ClockOut over PauseEnded.
                endedPause.map { paused ->
                    if (paused.shouldClockOut) {
                        PauseEvent.ClockOut
                    } else {
                        PauseEvent.PauseEnded
                    }
                }
            }
    }

    sealed interface PauseEvent {
        data object PauseEnded : PauseEvent
        data object ClockOut : PauseEvent
    }

    /**
     * Declared inner so it can reach the interactors and endSessionImplicit of the enclosing view
     * model.
     */
    private inner class PauseEventCollector : FlowCollector<PauseEvent> {
        override suspend fun emit(value: PauseEvent) {
            when (value) {
                PauseEvent.PauseEnded -> {
                    updatePauseResponse.updatePauseState(PauseState.NotPaused)
                }
                PauseEvent.ClockOut -> {
                    // endSessionImplicit launches its own coroutine, so emit returns without
                    // waiting for the server call.
                    endSessionImplicit()
                }
            }
        }
    }

    /**
     * Formats the time left from [startTime] until [endTime] as "MM:SS",
     * or "00:00" once [endTime] has passed.
     */
    private fun calculateTotalElapsedTime(startTime: Long, endTime: Long) : String {
        // A negative remainder is clamped to 0. Example: 125,400 ms left gives 125 s, which
        // formats as "02:05". Minutes never roll into hours, so 3,700 s gives "61:40".
        val remainder = (endTime - startTime).takeIf { it >= 0 } ?: 0L
        val totalSeconds = remainder / 1000
        // A null locale makes String.format apply no localization to the digits.
        return String.format(null, "%02d:%02d", (totalSeconds / 60).toInt(), (totalSeconds % 60).toInt())
    }

    fun endPause(): Job = with(CoroutineLauncher) {
        viewModelScope.launchCoroutine {
            _endPauseLiveData.value = LoadState.LoadingState
            try {
                endPauseInteractor()
                _endPauseLiveData.value = LoadState.SuccessState(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                _endPauseLiveData.value = LoadState.ErrorState(UiException(cause = e, messageResId = R.string.end_session_error))
            } catch (e: Exception) {
                logError(TAG, e, "Unable to end pause")
                _endPauseLiveData.value = LoadState.ErrorState(UiException(messageResId = R.string.end_session_error))
            }
        }
    }

    fun endSessionExplicit(): Job = with(CoroutineLauncher) {
        viewModelScope.launchCoroutine {
            _endSessionLiveData.value = LoadState.LoadingState
            try {
                endRunSession.endRunSession()
                // The pause is cleared only after the server call succeeds, so a failed explicit
                // end leaves the pause state as it was.
                updatePauseResponse.updatePauseState(PauseState.NotPaused)
                _endSessionLiveData.value = LoadState.SuccessState(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                _endSessionLiveData.value = LoadState.ErrorState(UiException(cause = e, messageResId = R.string.end_session_error))
            } catch (e: Exception) {
                logError(TAG, e, "Issue ending the user's session")
                _endSessionLiveData.value = LoadState.ErrorState(UiException(messageResId = R.string.end_session_error))
            }
        }
    }

    private fun endSessionImplicit(): Job = with(CoroutineLauncher) {
        viewModelScope.launchCoroutine {
            _endSessionLiveData.value = LoadState.LoadingState
            try {
                endRunSession.endRunSession()
                _endSessionLiveData.value = LoadState.SuccessState(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                // Wrapping the cause lets logs from the automatic clock-out path be told apart
                // from the explicit one.
                logError(
                    TAG,
                    ImplicitEndSessionFailure(e),
                    "Issue ending the user's session implicitly"
                )
                _endSessionLiveData.value = LoadState.ErrorState(UiException(cause = e, messageResId = R.string.end_session_error))
            } catch (e: Exception) {
                logError(
                    TAG,
                    ImplicitEndSessionFailure(e),
                    "Issue ending the user's session implicitly"
                )
                _endSessionLiveData.value = LoadState.ErrorState(UiException(messageResId = R.string.end_session_error))
            } finally {
                // Unlike the explicit path, the pause is cleared whether the server call succeeded
                // or failed.
                updatePauseResponse.updatePauseState(PauseState.NotPaused)
            }
        }
    }

    private class ImplicitEndSessionFailure(cause: Throwable) : RuntimeException(cause)

    private companion object {
        const val TAG = "PauseFragmentViewModel"
    }
}
