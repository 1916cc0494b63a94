/*
 * Once initialized, collects the runner status cache in the lifecycle's coroutine scope and keeps
 * the neighborhood_id log field in step with the runner's current neighborhood, writing a debug
 * line on each change. Run states are reduced to an optional neighborhood id before de-duplication
 * and only then rendered as text.
 */
package com.nortavo.neighborfavor.runner.observability

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.flow.CoroutineLauncher
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import startup.Initializer

public class CurrentNeighborhoodObserver(
    private val lifecycle: Lifecycle,
    private val runnerStatusCache: RunnerStatusCache
) : Initializer {

    override fun initialize() {
        with(CoroutineLauncher) {
            lifecycle.coroutineScope.launch {
                runnerStatusCache
                    .valueFlow
                    .mapNeighborhoodId()
                    .distinctUntilChanged()
                    .map { neighborhoodId -> neighborhoodId?.toString() ?: "none" }
                    .onEach { neighborhoodId ->
                        Logger.putField("neighborhood_id", neighborhoodId)
                        Logger.debugWithFields("CurrentNeighborhoodObserver", "Current neighborhood update: $neighborhoodId")
                    }
                    .collect()
            }
        }
    }

    private fun Flow<RunState2?>.mapNeighborhoodId(): Flow<Int?> = map { state ->
        when (state) {
            is RunState2.Running -> state.neighborhoodId
            null, is RunState2.NotRunning -> null
        }
    }
}
