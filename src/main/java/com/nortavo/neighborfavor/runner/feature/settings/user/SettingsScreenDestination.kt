/*
 * Serializable route for the settings screen that carries no arguments other than its destination
 * type, which defaults to top level.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class SettingsScreenDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.TopLevel
): NavRoute
