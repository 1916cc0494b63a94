/*
 * Defines the serializable route to the insulation image capture screen, carrying the bag
 * requirement and the route type it was opened from.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api.InsulationRouteType
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * Every property, including origin, must be serializable for the route to encode; the defaults
 * make this a child destination without a toolbar.
 */
@Serializable
data class InsulationImageCaptureDestination(
    val bagRequirement: Int,
    val origin: InsulationRouteType,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child,
    override val showToolbar: Boolean = false,
) : NavRoute
