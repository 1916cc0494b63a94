/*
 * Registers two fragment screens in the navigation graph under AlternateNavigationTarget. The
 * first is routed by EliteRunnerCredentialDescriptor and shown by RunnerMetricsFragment; the
 * second is routed by PerformanceMetricDestination and shown by PerformanceMetricFragment.
 * Registration is deferred: contribute only hands a builder to the collector, which passes a
 * DestinationsBuilder that receives RatingDestinations, and that adds both screens once it is
 * given a NavGraphBuilder. The activity is carried through these layers so the first screen's
 * label can be read from resources.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import android.app.Activity
import android.content.Context
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.DestinationsBuilder
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import com.nortavo.neighborfavor.runner.tools.navigation.setShowToolbar
import com.nortavo.neighborfavor.runner.tools.navigation.setTopLevelType
import navigation.AlternateNavigationTarget
import ui.events.EliteRunnerCredentialDescriptor

internal class EliteRatingNavigation : NavGraphContributor {
    /**
     * Nothing is registered here; the destinations exist only after the collector runs the builder
     * it is given.
     */
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        val destinationBuilder = RatingGraphBuilder(
            activity = activity,
        )

        addDestinations(AlternateNavigationTarget, destinationBuilder)
    }

    /**
     * Keeps the activity so resource lookups happen when the graph is built rather than when
     * contribute is called.
     */
    private class RatingGraphBuilder(
        private val activity: Activity,
    ) : (DestinationsBuilder) -> Unit {
        override fun invoke(builder: DestinationsBuilder) {
            val destinations = RatingDestinations(activity)
            builder.addDestination(destinations)
        }

        private class RatingDestinations(
            private val activity: Activity,
        ) : (NavGraphBuilder) -> Unit {
            override fun invoke(builder: NavGraphBuilder) {
                registerDestinations(builder)
            }

            private fun registerDestinations(builder: NavGraphBuilder) {
                val runnerContext: Context = activity
                // Looks up the fragment navigator from the graph's provider, so a
                // FragmentNavigator must already be registered there.
                val runnerNavType = builder.provider.getNavigator(FragmentNavigator::class.java)
                // The empty map means no custom NavType mappings for the descriptor's arguments.
                val destination = FragmentNavigatorDestinationBuilder(
                    runnerNavType,
                    EliteRunnerCredentialDescriptor::class,
                    emptyMap(),
                    RunnerMetricsFragment::class,
                ).apply {
                    // The label is read once from resources at registration time and stored as a
                    // plain string.
                    val title = runnerContext.resources.getString(R.string.ratings_screen_title)
                    label = title
                    setTopLevelType()
                    setShowToolbar(false)
                    deepLink(DeepLinkConfigurer)
                }
                builder.destination(destination)

                // This screen gets no label, top-level flag, toolbar setting or deep link.
                val metricNavType = builder.provider.getNavigator(FragmentNavigator::class.java)
                val metricDestination = FragmentNavigatorDestinationBuilder(
                    metricNavType,
                    PerformanceMetricDestination::class,
                    emptyMap(),
                    PerformanceMetricFragment::class,
                )
                builder.destination(metricDestination)
            }

            private object DeepLinkConfigurer : (NavDeepLinkDslBuilder) -> Unit {
                override fun invoke(deepLink: NavDeepLinkDslBuilder) {
                    configureDeepLink(deepLink)
                }

                private fun configureDeepLink(deepLink: NavDeepLinkDslBuilder) {
                    // The {isDeeplink} path segment of a matching URI is passed to the screen as
                    // an argument named isDeeplink.
                    val eliteRunnerDeepLink = "favor-runner://elite-runner-rating/{isDeeplink}"
                    deepLink.uriPattern = eliteRunnerDeepLink
                }
            }
        }
    }
}
