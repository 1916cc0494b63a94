/*
 * Serializable navigation arguments for one product's details screen within an order, carrying the
 * ShopRouteArgs customer fields plus shopping mode flags; navDestinationType defaults to Child
 * when omitted.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import kotlinx.serialization.Serializable

@Serializable
public data class ShoppingItemDetailsDestination(
    override val orderId: String,
    val productId: String,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerImageUrl: String?,
    val isExpress: Boolean,
    val isHebExpressScannerExperiment: Boolean,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child
) : ShopRouteArgs
