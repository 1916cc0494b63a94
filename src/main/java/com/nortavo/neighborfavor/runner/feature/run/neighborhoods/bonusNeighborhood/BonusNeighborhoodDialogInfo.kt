/*
 * Holds the text content for a bonus neighborhood dialog.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood

/**
 * It carries three display strings: a title, a body and a button label.
 */
data class BonusNeighborhoodDialogInfo(
    val title: String,
    val body: String,
    val buttonText: String
)
