/*
 * Immutable UI state for the experimental features screen, covering opt-in and toggle flags,
 * feature names, last-updated text, restart flags and feedback link, all empty or off by default.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import app.text.UiText

data class ExperimentalFeaturesState(
    val isOptedIn: Boolean = false,
    val isEnabledToggle: Boolean = false,
    val includedFeatures: List<String> = emptyList(),
    val lastUpdated: UiText? = null,
    val dataSeeNewFeaturesCell: SeeNewFeaturesCellInfo? = null,
    val needsRestartForBetaProgramStatusChange: Boolean = false,
    val showRestartAppDialog: Boolean = false,
    val feedbackUrl: String? = null,
)
