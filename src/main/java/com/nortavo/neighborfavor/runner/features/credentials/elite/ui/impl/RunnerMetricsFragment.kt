/*
 * Hosts the ratings overview as a Compose view, reported to analytics under the fixed name
 * "ratings_screen". Three dependencies are injected by Hilt. The tracker goes to
 * FeatureScreenRoot, while the app bar controller and URL formatter are handed to
 * RunnerMetricsScreen. Unlike PerformanceMetricFragment, no app bar is built here, and the
 * fragment reads no arguments.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import app.format.UrlTitleFormatter
import javax.inject.Inject
import navigation.NavigationAppBarController
import theme.AppTheme

@AndroidEntryPoint
class RunnerMetricsFragment : Hilt_RunnerMetricsFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigationAppBarController: NavigationAppBarController

    /**
     * Typed as UrlTitleFormatter but named for the screen parameter it fills.
     */
    @Inject
    lateinit var webRouteProvider: UrlTitleFormatter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        // Throws unless the container is non-null and belongs to a navigation host.
        val navController = container!!.findNavController()

        view.setContent {
            FeatureScreenRoot(
                navController = navController,
                screenName = "ratings_screen",
                analyticsTracker = analyticsTracker,
            ) {
                AppTheme {
                    // RunnerMetricsScreen receives no NavController from here, only the two
                    // injected helpers.
                    RunnerMetricsScreen(
                        navigationAppBarController = navigationAppBarController,
                        webRouteProvider = webRouteProvider,
                    )
                }
            }
        }

        return view
    }
}
