package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2

/**
 * Pairs the running state with the current market for the active neighborhood health stream.
 */
internal class ActiveHealthStreamCombiner {
  /**
   * Order matters: the running state comes first and the market second, the reverse of
   * VerificationCombiner's result.
   */
  suspend operator fun invoke(running: RunState2.Running, market: Market): Pair<RunState2.Running, Market> {
    return running to market
  }
}
