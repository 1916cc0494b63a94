/*
 * Metrics response: four RunnerMetric entries plus the Instant they were last updated.
 */
package elite.metrics

import java.time.Instant

data class RunnerMetricsResponse(
    val acceptanceRate: RunnerMetric,
    val completionRate: RunnerMetric,
    val runnerRating: RunnerMetric,
    val completionCount: RunnerMetric,
    val lastUpdated: Instant
) {
}
