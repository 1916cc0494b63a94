/*
 * Builds an OldNeighborhoodsVmRunnerStatusObserver for a given scope and handler, so
 * implementations must supply the status cache themselves.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope

interface OldNeighborhoodsVmRunnerStatusObserverFactory {
    fun create(scope: CoroutineScope, handler: Consumer<RunState2>): OldNeighborhoodsVmRunnerStatusObserver
}
