/*
 * Builds the overlay for a neighborhood selected without a warning, accepting only a
 * SelectedNeighborhoodWithoutWarning event. It keeps the base class's CTA, close button and
 * run-duration control unchanged. Only the bottom card differs: one shield-icon cell whose title
 * names the selected neighborhood and whose body is the begin-run button text.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import app.databinding.NeighborhoodBottomCardBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.SelectedNeighborhoodWithoutWarning
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

class CtaOverlayBuilder(
    private val overlayEvent: SelectedNeighborhoodWithoutWarning,
    onClick: (neighborhood: Neighborhood, durationPosition: Int) -> Unit,
    changeVehicleOnClick: (() -> Unit)?,
) : BaseOnDemandOverlayBuilder(overlayEvent, onClick, changeVehicleOnClick) {

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        // Replaces the base cell entirely; the neighborhood name fills the format argument of the
        // no-warning title string.
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title = context.getString(
                R.string.neighborhood_overlay_text_selected_neighborhood_no_warning,
                overlayEvent.selectedNeighborhood.name
            ),
            body = context.getString(R.string.neighborhood_overlay_button_begin_run),
            icon = R.drawable.ic_shield,
        )
    }
}
