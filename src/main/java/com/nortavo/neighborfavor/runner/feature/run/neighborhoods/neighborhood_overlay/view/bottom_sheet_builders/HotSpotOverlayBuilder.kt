/*
 * Shows the overlay state for a HotSpotSelected event, branching on isInNeighborhood. Outside the
 * neighborhood, it shows the hotspot interceptor and a bottom card with a single
 * lost-looking-for-favors cell, and hides the inset cards, panel, run duration and button. Inside,
 * it hides the overlay group and shows the looking-for-favors layout and the hotspot bar. A
 * navigate click on the bar is forwarded to the navigateOnClick lambda given at construction.
 * Unlike HasNoFavorsOverlayBuilder, it does not implement BottomSheetBuilder2.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import androidx.core.view.isVisible
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HotSpotSelected
import app.databinding.NeighborhoodOverlayBinding

class HotSpotOverlayBuilder(private val hotSpotOverlayEvent: HotSpotSelected,
                            private val navigateOnClick: () -> Unit) {

    fun render(context: Context, binding: NeighborhoodOverlayBinding) {
        if (!hotSpotOverlayEvent.isInNeighborhood) {
            binding.overlayNeighborhoodHotspotInterceptor.isVisible = true
            binding.overlayBottomCardLayout.root.isVisible = true
            binding.overlayInsetCardListLayout.neighborhoodInsetCardList.isVisible = false
            binding.overlayNeighborhoodLookingForFavorsLayout.isVisible = false
            binding.overlayBottomCardLayout.neighborhoodBottomCardRunDuration.isVisible = false
            binding.overlayBottomCardLayout.neighborhoodBottomCardButton.isVisible = false
            binding.overlayBottomCardLayout.addBottomCardCell(context.resources, title = context.getString(R.string.lost_looking_for_favors),
                icon = R.drawable.ic_navigation_body)
        } else {
            binding.overlayGroup.isVisible = false
            binding.overlayNeighborhoodLookingForFavorsLayout.isVisible = true
            binding.overlayNeighborhoodHotspotGroup.isVisible = true
            // The bar receives the event's isNearHotspot on each render.
            binding.overlayNeighborhoodHotspotBarView.setIsNearHotspot(hotSpotOverlayEvent.isNearHotspot)
            // The listener calls the lambda only when clicked, so the host's navigation runs at
            // click time and not during render.
            binding.overlayNeighborhoodHotspotBarView.setNavigateToHotspotClickListener {
                navigateOnClick()
            }
        }
    }
}
