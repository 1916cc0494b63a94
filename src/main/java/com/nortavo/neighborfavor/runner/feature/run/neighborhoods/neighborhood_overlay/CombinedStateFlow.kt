/*
 * Merges the given flows into one stream of OverlayEvent? through combineInternal: once every flow
 * has produced a value, each new emission from any of them hands the latest values, in array
 * order, to CombinedStateTransform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * The order of flows must match the indexes that CombinedStateTransform reads and casts.
 */
class CombinedStateFlow(
	private val flows: Array<out Flow<*>>,
	private val model: NeighborhoodOverlayViewModel
) : Flow<OverlayEvent?> {

	override suspend fun collect(collector: FlowCollector<OverlayEvent?>) {
		// combineInternal is published but internal to kotlinx.coroutines, hence the file-level suppression
		collector.combineInternal(
			flows = flows,
			arrayFactory = FlowsArrayFactory(flows),
			transform = CombinedStateTransform(model)
		)
	}
}
