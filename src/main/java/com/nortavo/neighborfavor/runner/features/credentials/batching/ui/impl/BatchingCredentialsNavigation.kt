/*
 * Registers one fragment screen as the start of a nested graph: when called, it enters the default
 * graph's builder, opens a nested graph keyed by an identifier and a route class, and adds a
 * single fragment destination inside it.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl

import android.app.Activity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.graph
import com.nortavo.neighborfavor.runner.tools.navigation.subGraph
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import navgraphs.BatchingNavGraphIdentifier
import navigation.DefaultNavigationTarget as DefaultNavigation
import app.credentials.batching.BatchingCredentialsDestination

/**
 * Adds the batching credentials subgraph, routed by [BatchingCredentialsDestination], to the
 * [DefaultNavigation] graph. Its start and only destination is
 * [BatchingCredentialsLandingDestination], shown by [BatchingOverviewFragment].
 */
class BatchingCredentialsNavigation : NavGraphContributor {

    /**
     * The activity is not read here; all work runs with the collector as receiver, so the graph
     * and subGraph calls build into that collector.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        graph(DefaultNavigation) {
            // The third argument is an instance rather than a class, so the start route uses its
            // defaults: a child destination with no toolbar.
            subGraph(
                BatchingNavGraphIdentifier,
                BatchingCredentialsDestination::class,
                BatchingCredentialsLandingDestination()
            ) {
                // The builder takes the fragment navigator from the graph's provider, the route
                // class, an empty map so no custom argument types are registered, and the fragment
                // class to create.
                destination(
                    FragmentNavigatorDestinationBuilder(
                        provider.getNavigator(FragmentNavigator::class.java),
                        BatchingCredentialsLandingDestination::class,
                        emptyMap(),
                        BatchingOverviewFragment::class,
                    )
                )
            }
        }
    }
}
