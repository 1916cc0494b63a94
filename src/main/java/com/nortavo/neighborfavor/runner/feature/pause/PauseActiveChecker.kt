/*
 * Unlike IsPausedInteractor, this also treats a requested pause as active, because it relies on
 * the isPaused extension of the cached state.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor

class PauseActiveChecker(
    private val pauseRepository: PauseRepository,
    private val isRunning: ActiveRunnerInteractor,
) {
    fun isActive(): Boolean {
        val pauseState = pauseRepository.pauseCache.value
        return isRunning.isActive() && pauseState.isPaused
    }
}
