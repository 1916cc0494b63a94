/*
 * Immutable state for a rating status card: localized title and description, gold flags for border
 * and background, and optional progress with its animation.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.AnimationSpec
import app.text.UiText

data class RatingStatusCard(
    val title: UiText,
    val description: UiText,
    val showProfileBorderGold: Boolean,
    val showGoldBackground: Boolean,
    val progress: Progress?,
    val animationSpec: AnimationSpec<Float>?,
) {
    data class Progress(val valueText: String, val ratio: Float)
}
