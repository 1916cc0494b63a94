/*
 * Holds the render state for the bonus neighborhood list screen.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood

/**
 * Either dialog may be null. The bonus lists follow the same shape as BonusItemList, and a
 * separate flag controls whether upcoming bonuses are shown.
 */
data class BonusNeighborhoodListViewState(
    val dataActiveBonusesDialog: BonusNeighborhoodDialogInfo?,
    val dataUpcomingBonusesDialog: BonusNeighborhoodDialogInfo?,
    val currentBonuses: List<BonusItem>,
    val upcomingBonuses: Map<String, List<BonusItem>>,
    val showUpcomingBonuses: Boolean
)
