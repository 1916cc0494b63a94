/*
 * Serializable NavRoute holding only navDestinationType, which defaults to
 * NavDestinationType.Child; as a data class, any two default instances compare equal.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class IncludedExperimentalFeaturesDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
