/*
 * Resolves the favor's details strategy and builds its header from it. Only the two marketplace
 * strategies let the shopping-done or removed-checkout flag affect the header; every other
 * strategy builds it from the favor alone.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader
import dranotro.DranoTroStrategy
import strategy.toFavorDetailsStrategy

/**
 * isShoppingDone is read only for shop-and-deliver favors and isRemovedCheckout only for
 * pickup-and-deliver favors; otherwise both are ignored.
 */
fun Favor.toDranoTroHeader(
    isShoppingDone: Boolean,
    isRemovedCheckout: Boolean,
): DranoTroHeader = when (val strategy = toFavorDetailsStrategy()) {
    is DranoTroStrategy.MarketplaceShopAndDeliverStrategy ->
        DranoTroStrategy.MarketplaceShopAndDeliverStrategy.headerIfShoppingDone(
            strategy,
            this,
            isShoppingDone
        )
    is DranoTroStrategy.MarketplacePickupAndDeliverStrategy ->
        DranoTroStrategy.MarketplacePickupAndDeliverStrategy.headerIfRemovedCheckout(
            strategy,
            this,
            isRemovedCheckout
        )
    else -> strategy.headerFor(this)
}

private const val MERCHANT_BUSINESS_HOURS_CAPACITY = 32
