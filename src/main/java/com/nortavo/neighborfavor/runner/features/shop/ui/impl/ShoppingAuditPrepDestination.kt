/*
 * Carries an order id and the customer's names and optional image URL as ShopRouteArgs,
 * serializable so the value can be encoded as a navigation route.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import kotlinx.serialization.Serializable

/**
 * navDestinationType defaults to Child, so callers pass it only to override that.
 */
@Serializable
data class ShoppingAuditPrepDestination(
    override val orderId: String,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : ShopRouteArgs
