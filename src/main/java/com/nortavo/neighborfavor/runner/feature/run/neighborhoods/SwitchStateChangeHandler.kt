/*
 * Reacts to each new neighborhood switch state by logging it at debug level and then asking the
 * view model's run state interactor to update its state.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchState

internal class SwitchStateChangeHandler(
        private val viewModel: NeighborhoodViewModel
    ) {
        suspend operator fun invoke(state: NeighborhoodSwitchState) {
            Logger.debug(
                tag = "NeighborhoodViewModel",
                message = "switch neighborhood state has changed: $state"
            )
            // The received state is only logged; updateState is called with no arguments.
            viewModel.runStateInteractor.updateState()
        }
    }
