/*
 * Serializable route whose only property, navDestinationType, defaults to
 * NavDestinationType.Child, so callers can create it with no arguments.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class FaqExperimentalFeaturesDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
