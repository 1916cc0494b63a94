/*
 * At startup, launches a collector in the app scope that keeps the timeout enforcer's
 * enforcementTrigger flow running. Collected values are discarded, so only the flow's side effects
 * matter.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import kotlinx.coroutines.flow.collect
import app.flow.AppScope
import app.flow.CoroutineLauncher
import startup.Initializer

class SwitchNeighborhoodFeatureInitializer(
  private val switchNeighborhoodTimeoutEnforcer: SwitchNeighborhoodTimeoutEnforcer,
  private val appScope: AppScope,
): Initializer {

  override fun initialize() {
    with(CoroutineLauncher) {
      appScope.launch {
        switchNeighborhoodTimeoutEnforcer.enforcementTrigger.collect()
      }
    }
  }
}
