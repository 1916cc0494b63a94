/*
 * Exposes the shop navigation and router implementations under the navigation-graph and
 * contact-navigator interfaces, returning each instance unchanged.
 */
package shop.wiring

import app.contact.ContactNavigator
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopNavigation
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopRouterImpl
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

object ShopBindings {

    fun provideNavigator(impl: ShopNavigation): NavGraphContributor {
        return impl
    }

    fun provideShopPresenter(impl: ShopRouterImpl): ContactNavigator {
        return impl
    }

}
