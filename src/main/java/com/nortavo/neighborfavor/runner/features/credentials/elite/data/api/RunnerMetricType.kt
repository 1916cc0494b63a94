/*
 * Declares four metric kinds as plain constants with no JSON or name mapping.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.api

enum class RunnerMetricType{
    AcceptanceRate,
    CompletionRate,
    RunnerRating,
    CompletionCount,
}
