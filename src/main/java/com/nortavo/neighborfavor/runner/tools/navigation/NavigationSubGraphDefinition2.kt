/*
 * Bundles a navigation subgraph's identifier, start destination, route and a builder lambda that
 * runs with a D_2 receiver.
 */
package com.nortavo.neighborfavor.runner.tools.navigation

import ph.d_2
import q2.D_2

data class NavigationSubGraphDefinition2(
    val id: NavGraphIdentifier,
    val startDestination: NavRoute,
    val route: d_2<*>,
    val builder: D_2.() -> Unit,
)
