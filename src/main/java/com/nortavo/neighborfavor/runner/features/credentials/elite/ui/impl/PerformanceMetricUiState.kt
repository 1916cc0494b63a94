/*
 * Immutable display model for one performance metric. It holds the value text, the subtitle and
 * description texts, optional elite-threshold progress details, and an optional progress animation
 * spec that is null when no animation should run.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.AnimationSpec
import app.text.UiText

internal data class PerformanceMetricUiState(

    val metric: String,

    val subtitle: UiText,

    val description: UiText,

    val eliteProgressInfo: EliteProgressInfo?,

    val progressAnimationSpec: AnimationSpec<Float>?
) {
    /**
     * Progress and threshold are nullable fractions, and progressLabel is null for metrics that
     * show no label.
     */
    internal data class EliteProgressInfo(

        val progress: Float?,

        val threshold: Float?,

        val hasMetThreshold: Boolean,

        val progressLabel: String?
    )
}
