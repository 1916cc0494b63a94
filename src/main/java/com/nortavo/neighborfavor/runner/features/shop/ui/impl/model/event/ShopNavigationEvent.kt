package com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event

import androidx.annotation.StringRes
import app.text.UiText
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import androidx.navigation.NavOptions

/**
 * Roots the sealed hierarchy of shop events, so a when over it can cover every case exhaustively.
 * Cases range from plain signals such as Close and ShoppingTips to cases that carry order details,
 * a route with optional NavOptions, or a contact option, and ShopDialogEvent and ShopPickEvent
 * extend it.
 */
sealed class ShopNavigationEvent {
    data class OrderInfo(
        val orderNumber: UiText,
        val customerName: UiText
    ) : ShopNavigationEvent()

    data object Close : ShopNavigationEvent()

    /**
     * As a singleton, Help holds fixed values: a help-article address, an interstitial destination
     * type and a title string resource id.
     */
    data object Help : ShopNavigationEvent() {
        const val URL = "https://help.example/hc/en-us/articles/order-tips-and-tricks"
        val destinationType = NavDestinationType.Interstitial
        @StringRes val titleRes = ShopStrings.rhc_title
    }

    data object ShoppingTips : ShopNavigationEvent()

    data class Navigate(val route: NavRoute, val navOptions: NavOptions?) :
        ShopNavigationEvent()

    data class Support(val contactOption: ContactOption) : ShopNavigationEvent()

}
