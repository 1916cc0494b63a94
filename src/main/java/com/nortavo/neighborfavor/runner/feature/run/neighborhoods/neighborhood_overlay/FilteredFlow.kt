/*
 * Wraps an upstream flow so its collectors receive only RunState2.Running values, filtered by
 * FilteredCollector.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
	private val upstream: Flow<Any?>
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		upstream.collect(
			FilteredCollector(collector)
		)
	}
}
