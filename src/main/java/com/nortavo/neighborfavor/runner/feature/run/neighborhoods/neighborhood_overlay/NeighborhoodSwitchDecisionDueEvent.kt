/*
 * Overlay event wrapping a single NeighborhoodSwitchDecision as its only payload.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import decision.NeighborhoodSwitchDecision

data class NeighborhoodSwitchDecisionDueEvent(
    val decision: NeighborhoodSwitchDecision,
) : OverlayEvent
