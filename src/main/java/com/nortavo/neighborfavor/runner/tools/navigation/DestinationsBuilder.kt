/*
 * Records, without running them, the destination lambdas and nested sub-graph definitions that one
 * contributor adds to a graph; NavGraphPopulator replays them later.
 */
package com.nortavo.neighborfavor.runner.tools.navigation

import androidx.navigation.NavGraphBuilder
import kotlin.reflect.KClass

class DestinationsBuilder {

    val subGraphs: MutableList<NavigationSubGraphDefinition> = mutableListOf()

    val destinations: MutableList<(NavGraphBuilder) -> Unit> = mutableListOf()

    fun addDestination(builder: NavGraphBuilder.() -> Unit) {
        destinations.add(builder)
    }

    fun addSubGraph(
        id: NavGraphIdentifier,
        route: KClass<out NavRoute>,
        startDestination: NavRoute,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        // The sub-graph's id lets other contributors attach children to it, because the populator
        // recurses with this id as the target.
        subGraphs.add(
            NavigationSubGraphDefinition(
                id = id,
                startDestination = startDestination,
                route = route,
                builder = builder,
            ),
        )
    }
}
