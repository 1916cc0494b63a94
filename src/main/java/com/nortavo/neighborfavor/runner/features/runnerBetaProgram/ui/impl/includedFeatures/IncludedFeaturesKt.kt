/*
 * Turns a flow of store read responses carrying string lists into a flow of IncludedFeaturesState
 * through runningResponseFold, starting from a default state.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import app.store.async.runningResponseFold
import kotlinx.coroutines.flow.Flow as Flow2
import logging.Logger
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse

internal fun Flow2<ApiResponse<List<String>>>.toIncludedFeaturesState(): Flow2<IncludedFeaturesState> =
    initIncludedFeatures()

private fun Flow2<ApiResponse<List<String>>>.initIncludedFeatures() = runningResponseFold(
    IncludedFeaturesState(),
    { IncludedFeaturesState() },
    { response, state -> state.copy(false, false, response) },
    { error, state ->
        Logger.error(error, "IncludedFeaturesViewModel uiState failed")
        // On error the failure is logged, the second positional flag is set to true and the list
        // is emptied, so items from an earlier response are not kept.
        state.copy(false, true, emptyList())
    }
)
