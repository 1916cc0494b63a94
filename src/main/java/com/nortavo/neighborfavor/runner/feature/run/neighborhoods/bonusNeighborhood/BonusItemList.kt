/*
 * Groups bonus items into current and upcoming sets.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood

/**
 * Upcoming bonuses are grouped in a map under String keys.
 */
data class BonusItemList(
    val currentBonuses: List<BonusItem>,
    val upcomingBonuses: Map<String, List<BonusItem>>
)
