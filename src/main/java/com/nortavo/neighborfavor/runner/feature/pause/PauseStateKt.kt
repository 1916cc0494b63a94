package com.nortavo.neighborfavor.runner.feature.pause

import app.pause.PauseState
import java.time.Instant

/**
 * A requested pause counts as paused even though it has no end time yet.
 */
val PauseState.isPaused: Boolean
    get() = isPausedOrRequested

// A pause counts while it is requested or has not yet reached its end.
private val PauseState.isPausedOrRequested: Boolean
    get() = this is PauseState.PauseRequested ||
        this is PauseState.Paused && Instant.now().isBefore(end)
