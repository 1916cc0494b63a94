/*
 * Tracks loading and error flags, and a new instance starts loading without error.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

data class ExperimentalFeaturesLoadingState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
)
