/*
 * Turns a click on a runner metric into navigation: invoking the handler asks the view model for
 * that metric's detail destination, then navigates there with the shared default navigation
 * options.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType

@Suppress("FunctionName")
internal class MetricSelectionHandler(
    private val navController: NavController,
    private val viewModel: RunnerMetricsViewModel,
) : (RunnerMetricType) -> Unit {

    override fun invoke(metric: RunnerMetricType) {
        navigateToMetric(metric)
    }

    private fun navigateToMetric(metric: RunnerMetricType) {
        navController.navigate(
            viewModel.metricDetail(metric),
            navOptions(NavOptionsDefaults::configureNavOptions),
        )
    }
}
