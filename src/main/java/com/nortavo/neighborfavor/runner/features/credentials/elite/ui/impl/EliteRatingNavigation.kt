package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import android.app.Activity
import android.content.Context
import androidx.navigation.fragment.e_2
import androidx.navigation.fragment.g_2
import com.nortavo.neighborfavor.runner.tools.navigation.ChildDestinationsCollector
import com.nortavo.neighborfavor.runner.tools.navigation.DestinationsBuilder
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor
import com.nortavo.neighborfavor.runner.tools.navigation.setShowToolbar
import com.nortavo.neighborfavor.runner.tools.navigation.setTopLevelType
import navigation.AlternateNavigationTarget
import q2.D_2
import q2.x_2
import ui.events.EliteRunnerCredentialDescriptor

/**
 * Registers the credential screen and the metric detail screen under AlternateNavigationTarget.
 */
internal class EliteRatingNavigation : NavGraphContributor {
    override fun contribute(activity: Activity, collector: ChildDestinationsCollector) = with(collector) {
        val destinationBuilder = RatingGraphBuilder(
            activity = activity,
        )

        this@ChildDestinationsCollector.addDestinations(AlternateNavigationTarget, destinationBuilder)
    }

    /**
     * Keeps the activity so string resources are read when destinations are registered, not at
     * construction.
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
        ) : (D_2) -> Unit {
            override fun invoke(builder: D_2) {
                registerDestinations(builder)
            }

            private fun registerDestinations(builder: D_2) {
                val runnerContext: Context = activity
                val runnerNavType = builder.i().d(e_2::class.java)
                val destination = g_2(
                    runnerNavType,
                    EliteRunnerCredentialDescriptor::class,
                    emptyMap(),
                    RunnerMetricsFragment::class,
                ).apply {
                    // Read once from the activity's resources while the graph is being registered.
                    val title = runnerContext.resources.getString(R.string.ratings_screen_title)
                    f(title)
                    // The credential screen is top-level with its toolbar hidden, unlike the
                    // metric screen below.
                    setTopLevelType()
                    setShowToolbar(false)
                    c(DeepLinkConfigurer)
                }
                builder.h(destination)

                val metricNavType = builder.i().d(e_2::class.java)
                // Relies on PerformanceMetricDestination's defaults: a Child screen with the
                // toolbar hidden.
                val metricDestination = g_2(
                    metricNavType,
                    PerformanceMetricDestination::class,
                    emptyMap(),
                    PerformanceMetricFragment::class,
                )
                builder.h(metricDestination)
            }

            private object DeepLinkConfigurer : (x_2) -> Unit {
                override fun invoke(deepLink: x_2) {
                    configureDeepLink(deepLink)
                }

                private fun configureDeepLink(deepLink: x_2) {
                    // The braced segment is the isDeeplink argument in Navigation's URI pattern
                    // syntax.
                    val eliteRunnerDeepLink = "favor-runner://elite-runner-rating/{isDeeplink}"
                    deepLink.b(eliteRunnerDeepLink)
                }
            }
        }
    }
}
