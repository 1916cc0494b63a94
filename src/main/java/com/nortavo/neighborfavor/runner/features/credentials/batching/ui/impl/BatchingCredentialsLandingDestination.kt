package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * Route of the landing destination inside the batching credentials graph.
 */
@Serializable
data class BatchingCredentialsLandingDestination(
    val navDestinationType: NavDestinationType = NavDestinationType.Child,
    val showToolbar: Boolean = false,
) : NavRoute
