/*
 * Builds a favor's header by asking FavorFileUtils for its strategy and delegating to it. Only the
 * two marketplace strategies get a flag: shop-and-deliver uses isShoppingDone, pickup-and-deliver
 * uses isRemovedCheckout.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader
import dranotro.DranoTroStrategy
import dranotro.FavorFileUtils

fun Favor.toDranoTroHeader(
    isShoppingDone: Boolean,
    isRemovedCheckout: Boolean,
): DranoTroHeader = when (val strategy = FavorFileUtils.strategyOf(this)) {
    is DranoTroStrategy.MarketplaceShopAndDeliverAcmeStrategy ->
        with(DranoTroStrategy.MarketplaceShopAndDeliverAcmeStrategy) {
            // Inside with, this is the scope object, so this@toDranoTroHeader is needed to pass
            // the favor.
            strategy.headerIfShoppingDone(this@toDranoTroHeader, isShoppingDone)
        }
    is DranoTroStrategy.MarketplacePickupAndDeliverStrategy ->
        with(DranoTroStrategy.MarketplacePickupAndDeliverStrategy) {
            // As above, isShoppingDone is ignored on this path.
            strategy.headerIfRemovedCheckout(this@toDranoTroHeader, isRemovedCheckout)
        }
    else -> strategy.headerFor(this)
}

private const val MERCHANT_BUSINESS_HOURS_CAPACITY = 32
