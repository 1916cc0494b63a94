/*
 * Exposes two shop credential implementations under their interface types: the status use case as
 * ShopCredentialsApi, and the overview navigation as a NavGraphContributor.
 */
package app.shop.binding

import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewNavigation
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialStatusUseCaseImpl
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor

class ShopUiBindings {
    fun bindShopUi(impl: ShopCredentialStatusUseCaseImpl): ShopCredentialsApi = impl

    fun bindNavigator(impl: ShopCredentialOverviewNavigation): NavGraphContributor = impl
}
