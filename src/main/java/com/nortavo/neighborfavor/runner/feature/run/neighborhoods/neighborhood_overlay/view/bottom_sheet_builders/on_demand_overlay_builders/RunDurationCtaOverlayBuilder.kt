/*
 * Builds the prompt that asks for a run duration in the selected neighborhood. It passes null for
 * both callbacks and hides the CTA button and the run-duration control, so the card is the only
 * content this builder adds.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import app.databinding.NeighborhoodBottomCardBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.RunDurationCtaOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

class RunDurationCtaOverlayBuilder(private val overlayEvent: RunDurationCtaOverlayEvent) :
    BaseOnDemandOverlayBuilder(overlayEvent, null, null) {

    /**
     * With the CTA hidden and onClick null, the inherited click handler has nothing to call.
     */
    override val isCTAButtonVisible = false
    override val isRunDurationVisible = false

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title = context.getString(
                R.string.run_overlay_duration_cta_title,
                overlayEvent.selectedNeighborhood.name
            ),
            body = context.getString(R.string.duration_overlay_button_select_duration),
            icon = R.drawable.ic_run_duration,
        )
    }
}
