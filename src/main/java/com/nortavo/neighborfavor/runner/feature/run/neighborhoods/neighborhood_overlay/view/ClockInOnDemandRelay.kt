/*
 * Lets code that knows only a (Neighborhood, Int) -> Unit callback trigger the fragment's
 * clockInOnDemand, while holding a fragment reference.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

internal class ClockInOnDemandRelay(private val fragment: NeighborhoodsOverlayFragment) : (Neighborhood, Int) -> Unit {
    override fun invoke(
        neighborHood: Neighborhood,
        currentHours: Int,
    ) {
        fragment.clockInOnDemand(neighborHood, currentHours)
    }
}
