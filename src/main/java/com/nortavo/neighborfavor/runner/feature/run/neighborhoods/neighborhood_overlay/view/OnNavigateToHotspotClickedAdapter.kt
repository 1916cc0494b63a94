/*
 * Zero-argument function object that calls navigateToLocation on the fragment it holds each time
 * it is invoked.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

internal class OnNavigateToHotspotClickedAdapter(private val fragment: NeighborhoodsOverlayFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToLocation()
    }
}
