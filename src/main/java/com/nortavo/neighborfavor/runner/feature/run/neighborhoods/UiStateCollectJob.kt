/*
 * Applies each UI state from the view model to the fragment through UiStateEventCollector, which
 * skips it while the map has no size.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

internal class UiStateCollectJob(private val fragment: NeighborhoodsRootMapFragment) {
    suspend operator fun invoke() {
        fragment.neighborhoodViewModel.uiState.collect(UiStateEventCollector(fragment))
    }
}
