/*
 * Overlay event that adds nothing of its own; both arguments go straight to the
 * SelectedNeighborhoodOverlayEvent constructor.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

class RunSummaryOverlayEvent(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean
) : SelectedNeighborhoodOverlayEvent(selectedNeighborhood, showInvalidVehicle)
