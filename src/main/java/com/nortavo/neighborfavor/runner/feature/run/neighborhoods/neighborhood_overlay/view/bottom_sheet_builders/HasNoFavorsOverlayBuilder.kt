/*
 * Builds the neighborhood overlay for a HasNoFavors event by hiding the hotspot group and close
 * button, always showing the looking-for-favors panel, and adding the inset card list only when
 * marketClosedInfo is present. The isInNeighborhood flag then decides the rest: outside the
 * neighborhood the panel is swapped for a single bottom card cell, and inside it overlayGroup is
 * hidden.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.Context
import androidx.core.view.isVisible
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.HasNoFavors
import app.databinding.NeighborhoodOverlayBinding
import theme.AppTheme

class HasNoFavorsOverlayBuilder(
    private val overlayEvent: HasNoFavors
): BottomSheetBuilder2 {

    fun render(context: Context, binding: NeighborhoodOverlayBinding) {
        binding.overlayNeighborhoodHotspotGroup.isVisible = false
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.isVisible = false
        // Visibility follows the same null check as the let below, so the list is shown exactly
        // when it gets bound.
        binding.overlayInsetCardListLayout.neighborhoodInsetCardList.isVisible = overlayEvent.marketClosedInfo != null
        // This must run before the isInNeighborhood branch, because it forces the panel visible
        // and the not-in-neighborhood path then hides it again.
        setupLookingForFavors(binding)
        overlayEvent.marketClosedInfo?.let { marketClosedInfo ->
            bind(context, marketClosedInfo, binding = binding.overlayInsetCardListLayout)
        }
        if (!overlayEvent.isInNeighborhood) {
            binding.overlayNeighborhoodLookingForFavorsLayout.isVisible = false
            binding.overlayBottomCardLayout.root.isVisible = true
            binding.overlayBottomCardLayout.neighborhoodBottomCardRunDuration.isVisible = false
            binding.overlayBottomCardLayout.neighborhoodBottomCardButton.isVisible = false
            // The cell has a title and icon but no body, and its run-duration label and action
            // button are hidden just above.
            binding.overlayBottomCardLayout.addBottomCardCell(context.resources, title = context.getString(R.string.lost_looking_for_favors),
                icon = R.drawable.ic_navigation_body)
        } else {
            binding.overlayGroup.isVisible = false
        }
    }

    private fun setupLookingForFavors(binding: NeighborhoodOverlayBinding) {
        binding.overlayNeighborhoodLookingForFavorsLayout.apply {
            isVisible = true
            setContent {
                AppTheme {
                    LookingForFavorsPanel(overlayEvent.isStayInNeighborhoodExperience)
                }
            }
        }
    }
}
