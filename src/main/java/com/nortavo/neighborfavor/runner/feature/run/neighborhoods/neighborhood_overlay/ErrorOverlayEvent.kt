/*
 * Overlay event holding the run state and a market name that may be null.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState

data class ErrorOverlayEvent(val runState: RunState, val marketName: String?) :
    OverlayEvent
