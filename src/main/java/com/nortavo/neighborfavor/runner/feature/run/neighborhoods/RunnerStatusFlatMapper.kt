/*
 * Feeds the collector runner status reads for a user who may be absent.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import user.User2

internal class RunnerStatusFlatMapper(runnerStatusStore: Store<RunnerStatusKey, RunState2>) {
    private val runnerStatusStore: Store<RunnerStatusKey, RunState2> = runnerStatusStore

    suspend operator fun invoke(
        flowCollector: FlowCollector<StoreReadResponse<*>?>,
        user: User2?
    ) {
        // With a user, streams the store keyed by the user's id, using cached with refresh set to
        // false so no fresh fetch is forced. With no user, emits a single null and completes.
        flowCollector.emitAll(
            user?.let { runnerStatusStore.stream(StoreReadRequest.cached(RunnerStatusKey(it.id), false)) }
                ?: flowOf(null))
    }
}
