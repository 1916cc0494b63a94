/*
 * Shows the detail screen for one runner metric as a Compose view. The metric arrives as a
 * serializable fragment argument under "performanceMetric". It is read lazily, and only to pick
 * the analytics screen name passed to FeatureScreenRoot. Inside the theme, a column stacks an app
 * bar whose back icon calls navigateUp above PerformanceMetricScreen, which receives no arguments.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import com.nortavo.neighborfavor.runner.uiComponents.appbar.AppBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class PerformanceMetricFragment : Hilt_PerformanceMetricFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Lazy, so the argument is first read during composition, after the fragment's arguments are
     * attached, and then cached for later recompositions.
     */
    private val performanceMetric: RunnerMetricType by lazy {
        // API 33 and later use the typed getSerializable overload, where a missing value comes
        // back as null and requireNotNull then throws IllegalArgumentException; older versions use
        // the untyped call plus a cast.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("performanceMetric", RunnerMetricType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("performanceMetric") as RunnerMetricType
        }
        requireNotNull(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val view = ComposeView(context)
        // The container must be non-null and sit inside a navigation host, or this line throws
        // while the view is being created.
        val navController = container!!.findNavController()

        view.setContent {
            FeatureScreenRoot(
                navController = navController,
                screenName = performanceMetric.toScreenName(),
                analyticsTracker = analyticsTracker,
            ) {
                AppTheme {
                    Column(
                        modifier = Modifier,
                    ) {
                        AppBar(
                            navigationIconRes = R.drawable.ic_appbar_back,
                            onNavigationClick = { navController.navigateUp() },
                        )
                        // PerformanceMetricScreen gets no parameters here, so the metric type is
                        // not passed down to it from this fragment.
                        PerformanceMetricScreen()
                    }
                }
            }
        }
        return view
    }

    // Analytics screen name reported for each metric.
    private fun RunnerMetricType.toScreenName(): String =
        when (this) {
            // The when has no else branch, so every RunnerMetricType constant must be listed here
            // or the code stops compiling.
            RunnerMetricType.AcceptanceRate -> "acceptance_rate_screen"
            RunnerMetricType.CompletionRate -> "completion_rate_screen"
            RunnerMetricType.RunnerRating -> "runner_rating_screen"
            RunnerMetricType.CompletionCount -> "30_day_favor_screen"
        }
}
