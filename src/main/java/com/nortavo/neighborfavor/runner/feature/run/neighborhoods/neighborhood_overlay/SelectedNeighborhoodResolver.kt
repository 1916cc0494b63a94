/*
 * Picks the neighborhood to show. While the state is Running, its neighborhood id overrides the
 * selected id. The result is null when there is no id or no match, and the first match when ids
 * repeat.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2

internal object SelectedNeighborhoodResolver {
	fun resolve(
		selectedId: Int?,
		neighborhoods: List<Neighborhood>,
		state: RunState2?,
	): Neighborhood? {
		val targetId = when (state) {
			is RunState2.Running -> state.neighborhoodId
			else -> selectedId
		}
		return neighborhoods.firstOrNull { neighborhood -> targetId != null && neighborhood.id == targetId }
	}
}
