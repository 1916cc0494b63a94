/*
 * Builds cold Unit-tick flows: one tick after a millisecond delay, or repeated ticks after
 * initialDelay, spaced by period.
 */
package app.flow

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

fun emitAfter(initialDelay: Long) = flow {
    delay(initialDelay)
    emit(Unit)
}

fun timer(
    initialDelay: Duration = 0.seconds,
    period: Duration,
) = flow {
    delay(initialDelay)
    while (true) {
        val active = currentCoroutineContext().isActive
        if (!active) return@flow
        emit(Unit)
        // The wait starts only after the collector has handled each tick, so gaps between ticks
        // are longer than period.
        delay(period)
    }
}
