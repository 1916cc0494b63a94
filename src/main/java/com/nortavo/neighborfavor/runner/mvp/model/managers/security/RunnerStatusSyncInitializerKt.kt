package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import app.flow.dropIfBusy
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Emits a value from an upstream flow only after any prior emitted values have been processed by a
 * downstream operation and a given [delay] duration has passed
 *
 * @param delay the amount of time that should elapse after a downstream processes a value
 * before a new value may be emitted
 */
internal fun <T> Flow<T>.throttleLatest(delay: Duration): Flow<T> = dropIfBusy().transform { value ->
    emit(value)
    // Runs after emit returns, meaning after downstream handled the value. Values arriving during
    // processing or this pause are left to dropIfBusy.
    delay(delay)
}
