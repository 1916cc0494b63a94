package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
	private val collector: FlowCollector<List<Neighborhood>?>
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		// A null value passes through as null; a non-null value that is not StoreReadResponse throws here.
		val response = value as StoreReadResponse<*>?
		collector.emit(response?.dataOrNull() as List<Neighborhood>?)
	}
}
