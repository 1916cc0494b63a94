package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

/**
 * Events of the neighborhood overlay.
 */
sealed interface OverlayEvent
