package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * Route of the landing destination inside the batching credentials graph.
 */
@Serializable
data class BatchingCredentialsLandingDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child,
    override val showToolbar: Boolean = false,
) : NavRoute
