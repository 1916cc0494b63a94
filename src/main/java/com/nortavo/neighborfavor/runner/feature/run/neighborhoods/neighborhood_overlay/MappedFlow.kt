/*
 * Maps each upstream StoreReadResponse to the neighborhood list it carries, through
 * MappedCollector; null values and responses without data arrive as null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
	private val upstream: Flow<Any?>
) : Flow<List<Neighborhood>?> {

	override suspend fun collect(collector: FlowCollector<List<Neighborhood>?>) {
		upstream.collect(MappedCollector(collector))
	}
}
