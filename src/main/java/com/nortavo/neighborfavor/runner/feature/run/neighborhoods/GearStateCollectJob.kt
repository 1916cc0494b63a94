/*
 * Forwards every gear setting update from the fragment's view model to a MenuIconCollector for
 * that fragment, and returns Nothing, so only cancellation or an exception ends it.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

internal class GearStateCollectJob(private val fragment: NeighborhoodsRootMapFragment) {
    suspend operator fun invoke(): Nothing =
        fragment
            .neighborhoodViewModel
            .gearSettingUpdates
            .collect(MenuIconCollector(fragment))
}
