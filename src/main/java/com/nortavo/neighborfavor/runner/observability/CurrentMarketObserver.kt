/*
 * Once initialized, collects the repository's market stream in the lifecycle's coroutine scope, so
 * collection ends when that scope is cancelled, and records each change of market id as the
 * market_id log field plus a debug line.
 */
package com.nortavo.neighborfavor.runner.observability

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.flow.CoroutineLauncher
import app.logging2.Logger
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import startup.Initializer

public class CurrentMarketObserver(
    private val lifecycle: Lifecycle,
    private val marketRepository: MarketRepository
) : Initializer {

    override fun initialize() {
        with(CoroutineLauncher) {
            lifecycle.coroutineScope.launch {
                marketRepository.marketObservable
                    .asFlow()
                    .map { market -> market?.id ?: "none" }
                    .distinctUntilChanged()
                    .onEach { marketId ->
                        Logger.putField("market_id", marketId)
                        Logger.debugWithFields("CurrentMarketObserver", "Current market update: $marketId")
                    }
                    .collect()
            }
        }
    }
}
