/*
 * Function object that passes each string it receives unchanged to the held fragment's
 * onInsetCardClicked handler.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

internal class GoToBonusNeighborhoodListAdapter(private val fragment: NeighborhoodsOverlayFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.onInsetCardClicked(text)
    }
}
