/*
 * Maps a user to the runner status store's stream for RunnerStatusKey(user.id) and forwards every
 * emission, or emits a single null when there is no user, so downstream code always gets a value.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import user.User2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class RunnerStatusFlatMapTransform(
	private val runnerStatusStore: Store<RunnerStatusKey, RunState2>
) : suspend (FlowCollector<Any?>, User2?) -> Unit {

	override suspend operator fun invoke(
		flowCollector: FlowCollector<Any?>,
		user: User2?,
	): Unit {
		val flow = if (user != null) {
			// A cached read without refresh, so an existing cached status is reused rather than
			// forcing a fetch.
			runnerStatusStore.stream(
				StoreReadRequest.cached(RunnerStatusKey(user.id), false)
			)
		} else {
			flowOf(null)
		}
		// Suspends while the chosen flow runs, relaying each StoreReadResponse or the null.
		flowCollector.emitAll(flow)
		return Unit
	}
}
