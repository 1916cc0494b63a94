/*
 * Decides whether the runner is currently paused by combining the active-runner check with the
 * cached pause state and the current time.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor
import app.pause.PauseState
import java.time.Instant

class IsPausedInteractor(
    private val pauseRepository: PauseRepository,
    private val isRunning: ActiveRunnerInteractor,
) {
    fun isPaused(): Boolean {
        val pauseState = pauseRepository.pauseCache.value
        // A pause whose end is now or in the past, a PauseRequested state, or an inactive runner
        // all give false, unlike the isPaused extension, which also counts PauseRequested.
        return isRunning.isActive() && pauseState is PauseState.Paused && Instant.now().isBefore(pauseState.end)
    }
}
