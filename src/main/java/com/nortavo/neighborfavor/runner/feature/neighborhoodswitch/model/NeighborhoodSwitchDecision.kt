package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet.NeighborhoodSwitchPanelContent
import java.time.Instant

/**
 * A switch offer: the neighborhood the runner is in, the one proposed, the sheet content and the
 * time after which staying is assumed.
 */
data class NeighborhoodSwitchDecision(
    val dueBy: Instant,
    val currentNeighborhood: NeighborhoodSwitchTarget,
    val candidateNeighborhood: NeighborhoodSwitchTarget,
    val content: NeighborhoodSwitchPanelContent,
)
