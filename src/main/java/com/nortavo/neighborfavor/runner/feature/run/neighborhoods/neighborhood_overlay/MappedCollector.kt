package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import Ck.p_2
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
	private val collector: FlowCollector<List<Neighborhood>?>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// A null value passes through as null; a non-null value that is not p_2 throws here.
		val response = value as p_2<*>?
		collector.emit(response?.a() as List<Neighborhood>?)
	}
}
