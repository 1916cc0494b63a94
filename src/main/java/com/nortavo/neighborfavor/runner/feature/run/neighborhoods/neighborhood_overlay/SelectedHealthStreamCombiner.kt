package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

/**
 * Pairs the selected neighborhood with the current market for the selected neighborhood health stream.
 */
internal class SelectedHealthStreamCombiner {
  /**
   * The neighborhood comes first and the market second, matching the argument order.
   */
  suspend operator fun invoke(neighborhood: Neighborhood, market: Market): Pair<Neighborhood, Market> {
    return neighborhood to market
  }
}
