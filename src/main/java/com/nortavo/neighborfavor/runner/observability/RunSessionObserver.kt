/*
 * Once initialized, collects the clocked-in stream in the lifecycle's coroutine scope and, for
 * each value, sets the clocked_in log field to "true" or "false" and writes a debug line.
 */
package com.nortavo.neighborfavor.runner.observability

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.flow.CoroutineLauncher
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import startup.Initializer

public class RunSessionObserver(
    private val lifecycle: Lifecycle,
    private val runSessionUpdates: ClockedInObserver
) : Initializer {

    override fun initialize() {
        with(CoroutineLauncher) {
            lifecycle.coroutineScope.launch {
                runSessionUpdates.observeClockedIn().asFlow()
                    .onEach { clockedIn: Boolean ->
                        Logger.putField("clocked_in", clockedIn.toString())
                        Logger.debugWithFields("RunSessionObserver", "Run session state update: $clockedIn")
                    }
                    .collect()
            }
        }
    }
}
