/*
 * Overwrites the repository's pause cache with the given state at once, without contacting the
 * server.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import app.pause.PauseState

class UpdatePauseStateInteractor(
    private val pauseRepository: PauseRepository
) {
    fun updatePauseState(pauseState: PauseState) {
        pauseRepository.pauseCache.value = pauseState
    }
}
