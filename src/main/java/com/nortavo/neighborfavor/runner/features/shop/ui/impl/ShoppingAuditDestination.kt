package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as a route; navDestinationType falls back to Child when
 * omitted.
 */
@Serializable
/**
 * Route argument for the shopping audit screen.
 *
 * [customerImageUrl] may be null.
 */
internal data class ShoppingAuditDestination(
    override val orderId: String,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child,
) : ShopRouteArgs
