/*
 * Builds the vehicle-selection overlay. It keeps the base CTA, which needs a non-null onClick
 * here, and forwards changeVehicleOnClick to BottomSheetBuilder. Its card text is not built from
 * string resources but taken directly from the event's cardText: the title is shown bold and the
 * subtitle becomes the body, next to a motorcycle icon.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.on_demand_overlay_builders

import android.content.Context
import app.databinding.NeighborhoodBottomCardBinding
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.VehicleOverlayEvent
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders.addBottomCardCell

class VehicleSelectOverlayBuilder(
    private val overlayEvent: VehicleOverlayEvent,
    onClick: (neighborhood: Neighborhood, durationPosition: Int) -> Unit,
    changeVehicleOnClick: (() -> Unit)?,
) : BaseOnDemandOverlayBuilder(overlayEvent, onClick, changeVehicleOnClick) {

    override fun setupBottomCard(
        context: Context,
        bottomCardLayout: NeighborhoodBottomCardBinding
    ) {
        bottomCardLayout.addBottomCardCell(
            context.resources,
            title = overlayEvent.cardText.title,
            boldTitle = true,
            body = overlayEvent.cardText.subtitle,
            icon = R.drawable.ic_select_motorcycle,
        )
    }
}
