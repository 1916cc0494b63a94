/*
 * Serializable navigation route for the promos screen, treated as top-level unless another type is
 * given.
 */
package promos

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded routes decodable even if this class is renamed or moved.
 */
@Serializable
@SerialName("com.nortavo.neighborfavor.runner.features.promos.ui.api.PromosDestination")
data class PromosDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.TopLevel
) : NavRoute
