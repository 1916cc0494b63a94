package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

/**
 * Sub-states: Overlay showing a selected neighborhood.
 */
sealed class NeighborhoodSelection(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean,
) : NeighborhoodOverlayState(selectedNeighborhood, showInvalidVehicle)
