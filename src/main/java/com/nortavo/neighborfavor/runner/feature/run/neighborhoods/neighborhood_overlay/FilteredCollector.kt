/*
 * Forwards only RunState2.Running values to the wrapped collector; every other value, null
 * included, is silently dropped.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(
	private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		if (value is RunState2.Running) {
			collector.emit(value)
		}
	}
}
