/*
 * Builds the run summary overlay, accepting only a RunSummaryOverlayEvent and passing a non-null
 * onClick up, so the inherited CTA reports the neighborhood and duration when tapped. The bottom
 * card is one timer-icon cell with a bold title naming the neighborhood and the neighborhood-run
 * button text as its body. The close button, run-duration control and military default cell all
 * come from the base class.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import app.databinding.NeighborhoodBottomCardBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunSummaryOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

class RunSummaryOverlayBuilder(
    private val overlayEvent: RunSummaryOverlayEvent,
    onClick: (neighborhood: Neighborhood, durationPosition: Int) -> Unit,
    changeVehicleOnClick: (() -> Unit)?,
) : BaseOnDemandOverlayBuilder(overlayEvent, onClick, changeVehicleOnClick) {

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title = context.getString(
                R.string.neighborhood_overlay_text_run_in,
                overlayEvent.selectedNeighborhood.name
            ),
            boldTitle = true,
            body = context.getString(R.string.neighborhood_overlay_button_neighborhood_run),
            icon = R.drawable.ic_timer,
        )
    }
}
