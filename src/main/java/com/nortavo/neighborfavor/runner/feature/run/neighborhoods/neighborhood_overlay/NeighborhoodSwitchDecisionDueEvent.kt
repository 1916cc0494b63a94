/*
 * Delivers a neighborhood switch decision to the overlay as one of its events.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchDecision

/**
 * Being a data class, two events compare equal whenever their decisions do.
 */
data class NeighborhoodSwitchDecisionDueEvent(
    val decision: NeighborhoodSwitchDecision,
) : OverlayEvent
