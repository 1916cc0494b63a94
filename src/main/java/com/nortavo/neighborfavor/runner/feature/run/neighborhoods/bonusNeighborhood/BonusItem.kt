/*
 * Holds the display-ready fields for a single neighborhood bonus.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood

import app.text.UiText

/**
 * Every field except details is a preformatted String, and details may be null.
 */
data class BonusItem(
    val neighborhoodId: Int,
    val neighborhoodName: String,
    val amount: String,
    val startTime: String,
    val endTime: String,
    val details: UiText?,
    val activeDateTime: String
)
