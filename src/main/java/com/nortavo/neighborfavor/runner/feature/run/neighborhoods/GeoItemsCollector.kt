/*
 * Hands each non-empty list of neighborhood map items to the fragment for a suspending update.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import app.route.model.NeighborhoodMapItem
import kotlinx.coroutines.flow.FlowCollector

internal class GeoItemsCollector(private val fragment: NeighborhoodsRootMapFragment) :
    FlowCollector<List<NeighborhoodMapItem>> {
    override suspend fun emit(value: List<NeighborhoodMapItem>) {
        // An empty list is dropped, so the fragment is never asked to update with zero items.
        if (value.isNotEmpty()) {
            fragment.updateNeighborhoodsSuspend(value)
        }
    }
}
