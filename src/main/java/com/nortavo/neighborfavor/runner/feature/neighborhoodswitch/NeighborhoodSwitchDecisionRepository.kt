/*
 * Sends a runner's switch-or-stay choice for a target neighborhood, together with latitude,
 * longitude and whether the choice was explicit or implicit, through RunnerService.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodDecisionType
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import app.neighborhood.SwitchNeighborhoodBody

class NeighborhoodSwitchDecisionRepository(
  private val runnerService: RunnerService,
) {

  suspend fun postDecision(
    targetNeighborhoodId: Int,
    action: SwitchNeighborhoodAction,
    latitude: Double,
    longitude: Double,
    type: SwitchNeighborhoodDecisionType
  ) {
    // Enums are turned into their wire strings here: "SWITCH"/"STAY" for the action and lowercase
    // "explicit"/"implicit" for the type.
    runnerService.postSwitchNeighborhoodDecision(
      targetNeighborhoodId = targetNeighborhoodId,
      body = SwitchNeighborhoodBody(
        action = actionToString(action),
        lat = latitude,
        long = longitude,
      ),
      type = decisionTypeToString(type),
    )
  }
}
