package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

/**
 * The selected neighborhood asks the runner to pick a vehicle before clocking in; cardText is the
 * title and subtitle of the bottom card that says so.
 */
class VehicleOverlayEvent(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean,
    val cardText: CardText,
) : SelectedNeighborhoodOverlayEvent(selectedNeighborhood, showInvalidVehicle) {

    data class CardText(
        val title: String,
        val subtitle: String,
    )
}
