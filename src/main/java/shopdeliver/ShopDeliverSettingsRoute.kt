package shopdeliver

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * The shop-and-deliver settings screen. isEditable is true when the runner is not running, so the
 * settings may be changed.
 */
@Serializable
data class ShopDeliverSettingsRoute(
    val isEditable: Boolean,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
