/*
 * Writes each new RunUIEvent to the debug log under the view model's tag, using the event's string
 * form.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel.RunUIEvent

internal class UiStateLogger {
    suspend operator fun invoke(uiState: RunUIEvent) {
        Logger.debug("NeighborhoodViewModel", "uiState: new state = $uiState")
    }
}
