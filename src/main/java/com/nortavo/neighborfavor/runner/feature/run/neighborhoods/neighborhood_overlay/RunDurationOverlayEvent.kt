/*
 * Overlay event that adds a details string to the selected neighborhood and invalid-vehicle flag
 * it passes up to SelectedNeighborhoodOverlayEvent.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

class RunDurationOverlayEvent(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean,
    val details: String
) : SelectedNeighborhoodOverlayEvent(selectedNeighborhood, showInvalidVehicle)
