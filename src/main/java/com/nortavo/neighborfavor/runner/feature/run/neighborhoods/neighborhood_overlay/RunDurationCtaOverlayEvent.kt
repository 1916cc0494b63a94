/*
 * Overlay event with no fields of its own; it only forwards the neighborhood and invalid-vehicle
 * flag to SelectedNeighborhoodOverlayEvent.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

class RunDurationCtaOverlayEvent(
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean
) : SelectedNeighborhoodOverlayEvent(selectedNeighborhood, showInvalidVehicle)
