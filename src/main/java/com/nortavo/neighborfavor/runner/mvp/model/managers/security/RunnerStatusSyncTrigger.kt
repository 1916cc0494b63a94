/*
 * Turns sync requests into a flow: fire() puts a Unit into a conflated channel without suspending,
 * so requests made before a collector reads merge into one signal.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class RunnerStatusSyncTrigger : SyncTrigger, SyncSignalSource {
    private val channel = Channel<Unit>(Channel.CONFLATED)
    private val sink: Flow<Unit> = channel.receiveAsFlow()

    override fun fire() {
        channel.trySend(Unit)
    }

    override fun signals(): Flow<Unit> = sink
}
