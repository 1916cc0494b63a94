/*
 * Overlay event carrying a bonus health status, and passing the selected neighborhood and
 * invalid-vehicle flag unchanged to SelectedNeighborhoodOverlayEvent.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth

class BonusStatusOverlayEvent(
    val bonusStatus: NeighborhoodHealth.HealthStatus.Bonus,
    selectedNeighborhood: Neighborhood,
    showInvalidVehicle: Boolean
) : SelectedNeighborhoodOverlayEvent(selectedNeighborhood, showInvalidVehicle)
