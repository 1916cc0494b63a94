/*
 * Publishes server-clock samples: onServerTime wraps them in a ServerTime and emits it from a
 * coroutine launched on appScope, so it returns without waiting for collectors.
 */
package com.nortavo.neighborfavor.runner.network

import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import java.time.Instant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ServerTimeRelay(
    private val appScope: DispatcherScope
) {
    /**
     * No replay or buffer is set, so a sample emitted while nobody collects is dropped.
     */
    private val relay = MutableSharedFlow<ServerTime>()
    val serverTimeEvents = relay.asSharedFlow()

    fun onServerTime(
        requestStart: Long,
        requestEnd: Long,
        serverTime: Instant
    ) {
        with(CoroutineLauncher) {
            appScope.launch {
                relay.emit(ServerTime(requestStart, requestEnd, serverTime))
            }
        }
    }
}
