/*
 * Declares a serializable, argument-free singleton NavRoute for navigation.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.api

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

@Serializable
data object ShopCredentialDestination : NavRoute
