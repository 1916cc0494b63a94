/*
 * Retrofit endpoint that fetches a runner's metrics; userId fills the {id} path segment, and the
 * suspend call returns the parsed body or throws on failure.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import retrofit2.http.GET
import retrofit2.http.Path

interface RunnerMetricsService {
    @GET("/runners/{id}/elite-runner")
    suspend fun getRunnerMetrics(
        @Path("id") userId: String,
    ): RunnerMetricsResponseDto
}
