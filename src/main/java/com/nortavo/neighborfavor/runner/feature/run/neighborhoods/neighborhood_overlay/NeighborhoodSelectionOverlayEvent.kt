/*
 * Overlay event bundling bonus neighborhood names, two flags and market-closed info, which may be
 * null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

data class NeighborhoodSelectionOverlayEvent(
    val bonusNeighborhoods: List<String>,
    val upcomingBonuses: Boolean,
    val enabledNotifications: Boolean,
    val marketClosedInfo: MarketClosedInfo?,
) : OverlayEvent
