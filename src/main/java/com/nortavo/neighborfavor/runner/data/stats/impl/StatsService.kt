/*
 * Retrofit endpoint that fetches one runner's stats for a time window, passing start and end as
 * query strings.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StatsService {

  @GET("runners/{userId}/stats")
  suspend fun getRunnerStats(
      @Path("userId") userId: String,
      @Query("start") startTime: String,
      @Query("end") endTime: String
  ): RunnerStatsResponseDto
}
