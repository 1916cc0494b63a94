/*
 * One runner metric value with two thresholds, each holding a value and an approved flag.
 */
package elite.metrics

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType

data class RunnerMetric(
    val type: RunnerMetricType,
    val value: Float,
    val eliteRunnerThreshold: RunnerMetricThreshold,
    val evaluationCountThreshold: RunnerMetricThreshold,
) {
}
