package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import app.text.UiText

/**
 * Market closed information for display in overlay
 */
data class MarketClosedInfo(
    val marketName: UiText,
    val marketHours: UiText?,
    val message: UiText?,
)
