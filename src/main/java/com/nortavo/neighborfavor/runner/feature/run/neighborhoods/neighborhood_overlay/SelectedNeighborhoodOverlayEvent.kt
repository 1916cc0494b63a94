package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

/**
 * Events of the overlay for one selected neighborhood; showInvalidVehicle asks for the
 * vehicle warning.
 */
sealed class SelectedNeighborhoodOverlayEvent(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean,
) : NeighborhoodOverlayState(selectedNeighborhood, showInvalidVehicle)
