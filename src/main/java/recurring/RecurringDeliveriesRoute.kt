package recurring

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * The recurring deliveries screen, a child of the settings page.
 */
@Serializable
data class RecurringDeliveriesRoute(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : NavRoute
