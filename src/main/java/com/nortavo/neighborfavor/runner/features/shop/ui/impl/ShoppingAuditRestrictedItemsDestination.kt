/*
 * Holds the same order and customer fields as the prep destination, under a distinct serializable
 * type that implements ShopRouteArgs.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import kotlinx.serialization.Serializable

/**
 * customerImageUrl may be null, and navDestinationType falls back to Child when omitted.
 */
@Serializable
data class ShoppingAuditRestrictedItemsDestination(
    override val orderId: String,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : ShopRouteArgs
