/*
 * Refreshes neighborhood health for the current market by running one background loop that forces
 * a fresh store read and then sleeps for pollingInterval. The pollingJob field is the shared state
 * that keeps a second invoke from starting a parallel loop.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain.usecase

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.data.firstDataOrError
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper.logMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import app.flow.CoroutineLauncher
import kotlinx.coroutines.flow.filterNotNull

class NeighborhoodHealthPollingUseCase(
    private val marketRepository: MarketRepository,
    private val neighborhoodHealthStore: Store<NeighborhoodHealthKey, List<NeighborhoodHealth>>
) {
    /**
     * Null until the first invoke; afterwards it holds the last launched loop.
     */
    private var pollingJob: Job? = null

    operator fun invoke(
        pollingInterval: Long,
        scope: CoroutineScope
    ) {
        // A call made while the previous loop is active returns here, but once that job has
        // finished or been cancelled, a new loop starts.
        pollingJob?.takeIf { it.isActive }?.let { return }
        pollingJob = CoroutineLauncher.launch(scope) {
            logMessage("starting neighborhood health polling")
            // Refreshes the current market's neighborhood health once per interval until cancelled
            while (true) {
                // A cancelled job leaves the loop here instead of starting another refresh.
                ensureActive()
                // Null and repeated markets are dropped, and flatMapLatest switches streams when
                // the market changes; market 12 reads key NeighborhoodHealthKey(marketId = 12).
                marketRepository.marketObservable.asFlow()
                    .filterNotNull()
                    .distinctUntilChanged()
                    .flatMapLatest { market ->
                        neighborhoodHealthStore.stream(
                            StoreReadRequest.fresh(NeighborhoodHealthKey(marketId = market.id))
                        )
                    }
                    .firstDataOrError()
                // Takes milliseconds, and a value of 0 or less restarts the loop at once.
                delay(pollingInterval)
            }
        }
    }
}
