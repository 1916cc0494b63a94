/*
 * Holds one emission's split: bonuses active at read time, and those starting later, each kept in
 * Store order.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood

internal data class BonusNeighborhoodList(
    val currentBonuses: List<BonusNeighborhood>,
    val upcomingBonuses: List<BonusNeighborhood>,
)
