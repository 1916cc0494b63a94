/*
 * Shared base for the on-demand neighborhood overlays, passing the overlay state and
 * vehicle-change callback up to BottomSheetBuilder. bind runs the parent's bind first, then forces
 * the bottom card's close button visible and, for a military neighborhood, adds a default-text
 * cell. The CTA sends the selected neighborhood and the inherited runDurationHours to onClick.
 * setupBottomCard gives a single cell naming the neighborhood, and every subclass here replaces it
 * with its own card.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import android.widget.Button
import androidx.core.view.isVisible
import app.databinding.NeighborhoodBottomCardBinding
import app.databinding.NeighborhoodOverlayBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayState
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.BottomSheetBuilder
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

open class BaseOnDemandOverlayBuilder(
    private val overlayEvent: NeighborhoodOverlayState,
    private val onClick: ((neighborhood: Neighborhood, durationPosition:  Int) -> Unit)?,
    changeVehicleOnClick: (() -> Unit)?
) : BottomSheetBuilder(overlayEvent, changeVehicleOnClick) {

    /**
     * Adds one non-bold cell with the default overlay text, passing isFirstCell = false so the
     * helper does not treat it as the card's first cell.
     */
    private fun showDefaultCard(binding: NeighborhoodOverlayBinding, context: Context) {
        binding.overlayBottomCardLayout.addBottomCardCell(
            context.resources,
            title = context.getString(R.string.overlay_default_text),
            boldTitle = false,
            icon = R.drawable.ic_face_mask_cs,
            isFirstCell = false,
        )
    }

    override fun bind(
        context: Context,
        binding: NeighborhoodOverlayBinding,
    ) {
        super.bind(context, binding)

        // Set after super.bind, so it overrides whatever visibility the parent gave the close
        // button.
        binding.overlayBottomCardLayout.neighborhoodBottomCardClose.isVisible = true

        // Only military neighborhoods get the extra cell; for others the layout keeps just what
        // super.bind produced.
        if (overlayEvent.selectedNeighborhood.isMilitary) showDefaultCard(binding, context)
    }

    /**
     * Shows the run-duration control by default; the two run-duration builders turn it off.
     */
    override val isRunDurationVisible = true

    override fun setupCta(cta: Button) {
        // onClick is nullable, so builders that pass null get a button whose click does nothing.
        // runDurationHours is read when the click happens rather than when setupCta runs, so a
        // duration picked later is the one reported.
        cta.setClickAction {
            onClick?.invoke(
                overlayEvent.selectedNeighborhood,
                runDurationHours,
            )
        }
    }

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title =
            context.getString(
                R.string.neighborhood_overlay_text_selected_neighborhood,
                overlayEvent.selectedNeighborhood.name,
            ),
            icon = R.drawable.ic_pick_up_package,
        )
    }
}
