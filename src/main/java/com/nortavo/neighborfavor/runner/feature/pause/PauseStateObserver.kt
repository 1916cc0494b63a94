/*
 * Exposes the repository's pause cache typed as a plain Flow, so collectors cannot set its value.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import app.pause.PauseState
import kotlinx.coroutines.flow.Flow

class PauseStateObserver(
    private val pauseRepository: PauseRepository
) {
    val pauseStateFlow: Flow<PauseState>
        get() = pauseRepository.pauseCache
}
