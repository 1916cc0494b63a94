/*
 * Builds the run-duration overlay for the selected neighborhood, with no callbacks, no CTA button
 * and no run-duration control. Unlike the duration prompt, its card body is taken unchanged from
 * the event's details. That text therefore comes from whatever created the
 * RunDurationOverlayEvent, not from a string resource.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import app.databinding.NeighborhoodBottomCardBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunDurationOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

class RunDurationOverlayBuilder(private val overlayEvent: RunDurationOverlayEvent) :
    BaseOnDemandOverlayBuilder(overlayEvent, null, null) {

    override val isCTAButtonVisible = false
    override val isRunDurationVisible = false

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title = context.getString(
                R.string.run_overlay_duration_title,
                overlayEvent.selectedNeighborhood.name
            ),
            body = overlayEvent.details,
            icon = R.drawable.ic_masks,
        )
    }
}
