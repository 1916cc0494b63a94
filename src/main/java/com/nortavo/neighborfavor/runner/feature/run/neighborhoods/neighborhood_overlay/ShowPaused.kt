package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

/**
 * State: Showing paused UI
 */
data object ShowPaused : OverlayEvent
