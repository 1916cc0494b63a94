package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

/**
 * Common route arguments for shop based routes.
 */
interface ShopRouteArgs : NavRoute {

    /**
     * The shopping order this route belongs to. displayName trims, so an empty last name leaves no
     * trailing space.
     */
    val orderId: String

    /**
     * Customer first name
     */
    val customerFirstName: String

    /**
     * Customer last name
     */
    val customerLastName: String

    /**
     * Customer profile picture
     */
    val customerImageUrl: String?

    /**
     * Customer full name for display.
     */
    val displayName: String
        get() = "$customerFirstName $customerLastName".trim()
}
