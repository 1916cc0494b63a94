package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

/**
 * Neighborhood selected
 */
class SelectedNeighborhoodWithoutWarning(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean,
) : NeighborhoodSelection(selectedNeighborhood, showInvalidVehicle)
