/*
 * Holds the runner's pause state as a shared StateFlow and updates it once the server's start or
 * end pause call returns.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import app.pause.PauseState
import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseResponse
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import kotlinx.coroutines.flow.MutableStateFlow

class PauseRepository(
    private val runnerService: RunnerService
) {
    /**
     * Starts as NotPaused; UpdatePauseStateInteractor also writes it directly, and
     * PauseStateObserver exposes it read-only.
     */
    val pauseCache: MutableStateFlow<PauseState> = MutableStateFlow(PauseState.NotPaused)

    /** Fixme - Add error handling **/
    suspend fun startRunnerPause(runnerId: String) {
        val response = runnerService.startPause(runnerId)
        pauseCache.emit(response.toPauseState())
    }

    /** Fixme - Add error handling **/
    suspend fun endRunnerPause(runnerId: String) {
        runnerService.endPause(runnerId)
        pauseCache.emit(PauseState.NotPaused)
    }
}
