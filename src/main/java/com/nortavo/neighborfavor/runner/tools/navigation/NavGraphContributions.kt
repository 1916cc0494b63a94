package com.nortavo.neighborfavor.runner.tools.navigation

import androidx.navigation.NavGraphBuilder
import kotlin.reflect.KClass

/**
 * How a [NavGraphContributor] adds its screens: `graph(target) { destinations { ... } }` or
 * `graph(target) { subGraph(id, route, start) { ... } }`, recorded on the collector.
 */
fun ChildDestinationsCollector.graph(
    navigationTarget: NavGraphIdentifier,
    builder: DestinationsBuilder.() -> Unit,
) = addDestinations(navigationTarget, builder)

/** Plain destinations added straight into the target graph. */
fun DestinationsBuilder.destinations(builder: NavGraphBuilder.() -> Unit) = addDestination(builder)

/**
 * A nested graph reached through [routeName], opening on [startDestination]; other contributors
 * add to it by targeting [defaultNavigation], its id.
 */
fun DestinationsBuilder.subGraph(
    defaultNavigation: NavGraphIdentifier,
    routeName: KClass<out NavRoute>,
    startDestination: NavRoute,
    builder: NavGraphBuilder.() -> Unit,
) = addSubGraph(defaultNavigation, routeName, startDestination, builder)
