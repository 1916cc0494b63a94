/*
 * Serializable navigation arguments for an order's shopping list screen; showCompletedList
 * defaults to false when omitted.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import kotlinx.serialization.Serializable

@Serializable
public data class ShoppingListDestination(
    override val orderId: String,
    public val isHebExpress: Boolean,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    val showCompletedList: Boolean = false,
) : ShopRouteArgs
