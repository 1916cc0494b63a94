package helptopics

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Navigation destination for the help topics screen.
 */
@Serializable
@SerialName("com.nortavo.neighborfavor.runner.features.help.ui.api.HelpTopicsDestination")
data class HelpTopicsDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Interstitial,
) : NavRoute
