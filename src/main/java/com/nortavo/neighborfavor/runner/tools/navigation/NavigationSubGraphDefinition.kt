package com.nortavo.neighborfavor.runner.tools.navigation

import androidx.navigation.NavGraphBuilder
import kotlin.reflect.KClass

/**
 * Bundles a graph id, its start destination and route, plus a builder run with the NavGraphBuilder as receiver.
 */
data class NavigationSubGraphDefinition(
    val id: NavGraphIdentifier,
    val startDestination: NavRoute,
    val route: KClass<*>,
    val builder: NavGraphBuilder.() -> Unit,
)
