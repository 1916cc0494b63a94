/*
 * Holds the screen's loading and error flags and feature titles; defaults mean loading, no items.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

internal data class IncludedFeaturesState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val includedFeaturesList: List<String> = emptyList(),
)
