/*
 * Models three pause stages: none, requested, and an active pause carrying its end time, resume
 * and clock-out flags, and display text.
 */
package app.pause

import java.time.Instant

sealed interface PauseState {
    data object NotPaused : PauseState
    data object PauseRequested : PauseState
    data class Paused(
        val end: Instant,
        val canResume: Boolean,
        val shouldClockOut: Boolean,
        val title: String,
        val message: String
    ) : PauseState
}
