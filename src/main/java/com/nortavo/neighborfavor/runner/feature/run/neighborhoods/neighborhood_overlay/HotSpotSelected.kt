package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

/**
 * Event: a hot spot was selected
 */
data class HotSpotSelected(
    val isInNeighborhood: Boolean,
    val isNearHotspot: Boolean,
) : OverlayEvent
