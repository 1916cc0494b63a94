/*
 * Turns a RunnerMetricsResponseDto into a RunnerMetricsResponse. invoke picks four metrics from
 * the DTO's list by name and tags each with its RunnerMetricType. toRunnerMetric then copies the
 * value and both thresholds through toThreshold.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import java.time.Instant
import elite.metrics.RunnerMetric
import elite.metrics.RunnerMetricThreshold
import elite.metrics.RunnerMetricsResponse

class RunnerMetricsMapper : (RunnerMetricsResponseDto) -> RunnerMetricsResponse {
    override fun invoke(dto: RunnerMetricsResponseDto): RunnerMetricsResponse {
        // first throws NoSuchElementException when no entry has the name, so a response missing
        // any of the four metrics fails the whole mapping. If a name appears more than once, only
        // the earliest entry is used.
        val acceptanceRate = dto.metrics.first { it.name == "acceptance-rate" }
            .toRunnerMetric(metricType = RunnerMetricType.AcceptanceRate)
        val completionRate = dto.metrics.first { it.name == "completion-rate" }
            .toRunnerMetric(metricType = RunnerMetricType.CompletionRate)
        val runnerRating = dto.metrics.first { it.name == "runner-rating" }
            .toRunnerMetric(metricType = RunnerMetricType.RunnerRating)
        val completionCount = dto.metrics.first { it.name == "completion-count" }
            .toRunnerMetric(metricType = RunnerMetricType.CompletionCount)

        // lastUpdated must be an ISO-8601 instant ending in Z or an offset, or Instant.parse
        // throws DateTimeParseException.
        return RunnerMetricsResponse(
            acceptanceRate = acceptanceRate,
            completionRate = completionRate,
            runnerRating = runnerRating,
            completionCount = completionCount,
            lastUpdated = Instant.parse(dto.lastUpdated),
        )
    }

    /**
     * The DTO's evaluationThreshold is stored as evaluationCountThreshold.
     */
    private fun RunnerMetricDto.toRunnerMetric(metricType: RunnerMetricType) = RunnerMetric(
        type = metricType,
        value = value,
        eliteRunnerThreshold = thresholds.eliteRunnerThreshold.toThreshold(),
        evaluationCountThreshold = thresholds.evaluationThreshold.toThreshold(),
    )

    private fun ThresholdDto.toThreshold() = RunnerMetricThreshold(
        approved = approved,
        value = value,
    )
}
