/*
 * Maps a PauseResponse to the app's PauseState by matching its state string.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseResponse
import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseStateDto
import app.pause.PauseState

/**
 * Copies the five DTO fields into Paused in constructor order, so reordering either side silently
 * swaps values of matching types.
 */
private fun PauseStateDto.toPausedState() =
    PauseState.Paused(end, canResume, shouldClockOut, title, message)

fun PauseResponse.toPauseState(): PauseState {
    // "paused" with a null pause throws IllegalArgumentException, and any unknown state string is
    // treated like "not-paused".
    return when (state) {
        "paused" -> requireNotNull(pause).toPausedState()
        "pause-requested" -> PauseState.PauseRequested
        "not-paused" -> PauseState.NotPaused
        else -> PauseState.NotPaused
    }
}
