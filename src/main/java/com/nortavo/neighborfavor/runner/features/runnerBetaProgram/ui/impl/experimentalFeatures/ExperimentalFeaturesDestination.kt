package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * The beta programme's own screen, opened from settings; like the FAQ and included-features routes
 * it defaults to Child.
 */
@Serializable
data class ExperimentalFeaturesDestination(
    // Read by the screen's view model as whether the opt-in toggle may be used.
    val isRunning: Boolean,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
