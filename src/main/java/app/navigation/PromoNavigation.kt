/*
 * Exposes a PromosNavigation as a NavGraphContributor by returning the same instance, typed
 * through the interface.
 */
package app.navigation

import com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromosNavigation
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

object PromoNavigation {
    fun asNavigation(impl: PromosNavigation): NavGraphContributor = impl
}
