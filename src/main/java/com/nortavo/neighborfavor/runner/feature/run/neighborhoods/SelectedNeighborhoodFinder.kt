package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2

internal object SelectedNeighborhoodFinder {
        // While a run is active, its neighborhood takes precedence over the selected id.
        fun findSelected(
            selectedId: Int?,
            neighborhoods: List<Neighborhood>,
            state: RunState2
        ): Neighborhood? {
            // While running, selectedId is ignored even when it is null.
            val id = if (state is RunState2.Running) state.neighborhoodId else selectedId
            // Returns null when the id is null or absent from the list. With duplicate ids, the
            // first match wins.
            return neighborhoods.find { it.id == id }
        }
    }
