/*
 * Serializable navigation route for the shop credential overview screen; by default it is a child
 * destination shown without a toolbar.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data class ShopCredentialOverviewDestination(
    override val navDestinationType: NavDestinationType = NavDestinationType.Child,
    override val showToolbar: Boolean = false,
) : NavRoute
