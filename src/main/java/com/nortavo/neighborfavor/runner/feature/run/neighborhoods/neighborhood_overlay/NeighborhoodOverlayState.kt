/*
 * Sealed base, itself an OverlayEvent, that gives every instance a selected neighborhood and an
 * invalid-vehicle flag.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

sealed class NeighborhoodOverlayState(
    val selectedNeighborhood: Neighborhood,
    val showInvalidVehicle: Boolean
) : OverlayEvent
