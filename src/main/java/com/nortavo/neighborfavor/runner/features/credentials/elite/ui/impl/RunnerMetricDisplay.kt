/*
 * Extension functions turn a RunnerMetric into display values: text for its current value and
 * elite threshold, and each of those as a fraction of the metric's maximum. Rates are scaled
 * against 100 and ratings against 5. Completion counts get no fraction and always print as whole
 * numbers.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import elite.metrics.RunnerMetric
import kotlin.math.roundToInt

private const val MAX_RUNNER_RATING = 5f
private const val MAX_RATE = 100f

/** Current value as a fraction of the metric's maximum; null for plain counts. */
internal fun RunnerMetric.currentProgress(): Float? {
    return when (type) {
        RunnerMetricType.CompletionCount -> null
        RunnerMetricType.AcceptanceRate,
        RunnerMetricType.CompletionRate,
            -> value / MAX_RATE

        // For example, a rating of 4.5 gives 0.9.
        RunnerMetricType.RunnerRating -> value / MAX_RUNNER_RATING
    }
}

internal fun RunnerMetric.displayCurrentValue(): String {
    return when {
        type == RunnerMetricType.CompletionCount -> value.roundToInt().toString()
        // This check comes after the count branch, so a zero count still prints "0", while zero or
        // negative rates and ratings show "--".
        value <= 0f -> "--"
        // Rounds to the nearest whole percent, so 87.6 shows "88%".
        type == RunnerMetricType.AcceptanceRate || type == RunnerMetricType.CompletionRate -> "${value.roundToInt()}%"
        // Keeps the float's own text, so 4.8 shows "4.8".
        type == RunnerMetricType.RunnerRating -> value.toString()
        else -> error("invalid metric: $this")
    }
}

/**
 * Unlike the current value, a zero threshold gets no "--" and prints as "0" or "0%".
 */
internal fun RunnerMetric.displayEliteValue(): String {
    return when (type) {
        RunnerMetricType.CompletionCount -> eliteRunnerThreshold.value.roundToInt().toString()
        RunnerMetricType.AcceptanceRate,
        RunnerMetricType.CompletionRate,
            -> "${eliteRunnerThreshold.value.roundToInt()}%"
        RunnerMetricType.RunnerRating -> eliteRunnerThreshold.value.toString()
    }
}

/** Elite threshold as a fraction of the metric's maximum; null for plain counts. */
internal fun RunnerMetric.eliteThreshold(): Float? {
    return when (type) {
        RunnerMetricType.CompletionCount -> null
        RunnerMetricType.AcceptanceRate,
        RunnerMetricType.CompletionRate,
            -> eliteRunnerThreshold.value / MAX_RATE

        RunnerMetricType.RunnerRating -> eliteRunnerThreshold.value / MAX_RUNNER_RATING
    }
}
