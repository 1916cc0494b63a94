package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model

import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.Poly

/**
 * One neighborhood of a switch decision with the outline and optional pill it is drawn with.
 */
data class NeighborhoodSwitchTarget(
    val id: Int,
    val shape: Poly,
    val pill: NeighborhoodHealth.Pill?,
)
