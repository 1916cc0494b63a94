package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Market

/**
 * Pairs the current market with the flag that decides whether the runner id verification is checked.
 */
internal class VerificationCombiner {
  /**
   * The market comes first and the flag second, the reverse of the argument order.
   */
  suspend fun combine(isSubscribedAndVerified: Boolean, market: Market): Pair<Market, Boolean> {
    return market to isSubscribedAndVerified
  }
}
