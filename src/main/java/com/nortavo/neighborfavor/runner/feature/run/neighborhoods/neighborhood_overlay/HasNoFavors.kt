package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

/**
 * State: No favors available
 */
data class HasNoFavors(
    val isInNeighborhood: Boolean,
    val marketClosedInfo: MarketClosedInfo?,
    val isStayInNeighborhoodExperience: Boolean,
) : OverlayEvent
