/*
 * Gathers destinations from every contributor into one map keyed by parent graph, then walks that
 * map down from a target graph. Plain destinations are added to the current builder, and each
 * sub-graph gets its own builder, is filled recursively and is then attached to its parent. A
 * target with no entry adds nothing.
 */
package com.nortavo.neighborfavor.runner.tools.navigation

import android.app.Activity
import androidx.navigation.NavGraphBuilder

/**
 * Use this to get and populate all the screen destinations (including nested sub-graphs provided as [NavGraphContributor])
 * for a navigation graph.
 */
class NavGraphPopulator(
    private val contributors: Set<@JvmWildcard NavGraphContributor>,
) {

    private fun addNestedDestinations(
        activity: Activity,
        navGraphBuilder: NavGraphBuilder,
        target: NavGraphIdentifier,
        childDestinationsByParent: Map<NavGraphIdentifier, List<DestinationsBuilder>>,
    ) {
        childDestinationsByParent[target]?.forEach { destinationsBuilder ->
            destinationsBuilder.destinations.forEach { destinationBuilder ->
                destinationBuilder(navGraphBuilder)
            }

            for (subGraphDefinition in destinationsBuilder.subGraphs) {
                // The sub-graph reuses the parent's navigator provider, so its destinations
                // resolve through the same navigators.
                val subGraphBuilder = NavGraphBuilder(
                    provider = navGraphBuilder.provider,
                    startDestination = subGraphDefinition.startDestination,
                    route = subGraphDefinition.route,
                    typeMap = emptyMap(),
                )

                subGraphDefinition.builder(subGraphBuilder)

                addNestedDestinations(
                    activity = activity,
                    navGraphBuilder = subGraphBuilder,
                    target = subGraphDefinition.id,
                    childDestinationsByParent = childDestinationsByParent,
                )

                // This runs after the recursion so that the attached graph already holds its
                // nested destinations.
                navGraphBuilder.destination(subGraphBuilder)
            }
        }
    }

    fun populate(
        activity: Activity,
        target: NavGraphIdentifier,
        builder: NavGraphBuilder,
    ) {
        // A fresh collector on each call means repeated populate calls don't carry over earlier
        // contributions.
        val collector = ChildDestinationsCollector()
        for (contributor in contributors) {
            contributor.contribute(activity, collector)
        }

        addNestedDestinations(
            activity = activity,
            navGraphBuilder = builder,
            target = target,
            childDestinationsByParent = collector.childDestinationsByParent,
        )
    }
}
