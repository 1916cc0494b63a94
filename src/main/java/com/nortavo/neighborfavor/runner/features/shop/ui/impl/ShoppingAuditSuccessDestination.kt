/*
 * Holds the order and customer details passed as serializable route arguments to the shopping
 * audit success screen.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import kotlinx.serialization.Serializable

/**
 * Callers supply only the order and customer fields, since navDestinationType defaults to Child;
 * customerImageUrl may be null.
 */
@Serializable
data class ShoppingAuditSuccessDestination(
    override val orderId: String,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : ShopRouteArgs
