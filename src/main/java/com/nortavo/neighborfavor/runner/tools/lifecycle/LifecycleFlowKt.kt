/*
 * Turns a Lifecycle's states into a Flow, reduces it to a foreground flag, and runs a supplied
 * stream only while that flag is true.
 */
package com.nortavo.neighborfavor.runner.tools.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

fun Lifecycle.asFlow(): Flow<Lifecycle.State> {
    return callbackFlow {
        val observer = LifecycleEventObserver { source, _ ->
            trySendBlocking(source.lifecycle.currentState)
        }
        // The current state goes out first, so collectors get a value before any lifecycle event
        // arrives.
        trySendBlocking(currentState)
        addObserver(observer)

        awaitClose { removeObserver(observer) }
    }.flowOn(Dispatchers.Main)
}

fun Lifecycle.asForegroundStateFlow(): Flow<Boolean> = asFlow().map { it.isForeground() }.distinctUntilChanged()

/**
 * flatMapLatest cancels the running stream when the lifecycle leaves the foreground and calls
 * stream() again on each return.
 */
fun <T> Lifecycle.whileForegrounded(stream: () -> Flow<T>): Flow<T> =
    asForegroundStateFlow().flatMapLatest { isForegrounded -> if (isForegrounded) stream() else emptyFlow() }
