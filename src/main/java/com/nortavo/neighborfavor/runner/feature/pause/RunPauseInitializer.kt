/*
 * At startup, launches a coroutine in the app scope that watches the runner's clocked-in status
 * and resets the pause state to NotPaused each time that status reports false.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import app.flow.AppScope
import app.flow.CoroutineLauncher
import app.pause.PauseState
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import startup.Initializer

class RunPauseInitializer(
    private val appScope: AppScope,
    private val runSessionUpdatesInteractor: ClockedInObserver,
    private val updatePauseResponseInteractor: UpdatePauseStateInteractor,
) : Initializer {
    override fun initialize() {
        with(CoroutineLauncher) {
            appScope.launch {
                // The observer's stream is turned into a Flow and collected for as long as
                // appScope keeps the coroutine running.
                runSessionUpdatesInteractor.observeClockedIn()
                    .asFlow()
                    .collect { isClockedIn ->
                        // Leaving the clocked-in state always clears any pause
                        if (!isClockedIn) {
                            // Writes the cache directly without a server call, and a repeated
                            // false sets an equal value that StateFlow does not re-emit.
                            updatePauseResponseInteractor.updatePauseState(
                                PauseState.NotPaused
                            )
                        }
                    }
            }
        }
    }
}
