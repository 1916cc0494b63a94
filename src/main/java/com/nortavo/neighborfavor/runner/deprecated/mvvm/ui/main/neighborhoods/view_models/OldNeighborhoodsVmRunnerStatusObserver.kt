/*
 * Forwards each non-null run state from the runner status cache to the handler on the main thread,
 * from a coroutine launched in the given scope. Each call to startObserving starts one more
 * collector.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models

import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class OldNeighborhoodsVmRunnerStatusObserver(
    private val scope: CoroutineScope,
    private val runnerStatusCache: RunnerStatusCache,
    private val handler: Consumer<RunState2>
) {
    fun startObserving() {
        with(CoroutineLauncher) {
            scope.launch {
                // Null values are filtered out, so the handler never receives null.
                runnerStatusCache.valueFlow.filterNotNull().collect { runState ->
                    withContext(Dispatchers.Main) {
                        handler.accept(runState)
                    }
                }
            }
        }
    }
}
