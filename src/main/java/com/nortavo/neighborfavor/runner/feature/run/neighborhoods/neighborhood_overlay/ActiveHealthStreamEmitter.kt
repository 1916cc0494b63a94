package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an initial null health value when the active neighborhood health stream starts.
 */
internal class ActiveHealthStreamEmitter {
  suspend operator fun invoke(collector: FlowCollector<NeighborhoodHealth?>) {
    // Collectors get this null first, so they hold a value before any health response arrives.
    collector.emit(null)
  }
}
