/*
 * Identifies a metric screen: one per RunnerMetricType, plus a single ratings screen.
 */
package elite.metrics

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType

sealed interface MetricScreen {
    data class Metric(val metricType: RunnerMetricType) : MetricScreen

    data object Ratings : MetricScreen
}
