/*
 * Builds a Store keyed by runner and time window the first time it is accessed. Its fetcher calls
 * the stats endpoint with the key's start and end formatted as ISO-8601 instant strings and maps
 * the response with toRunnerStats.
 */
package com.nortavo.neighborfavor.runner.data.stats.impl

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import app.runner.RunnerStats
import app.runner.RunnerStatsKey
import java.time.format.DateTimeFormatter

class RunnerStatsStoreProvider(
  private val statsService: StatsService
) {

  /**
   * Lazy, so every later access returns the same store instance.
   */
  val runnerStatsStore: Store<RunnerStatsKey, RunnerStats> by lazy {
    StoreBuilder.from(
            fetcher = Fetcher.of { key: RunnerStatsKey ->
              statsService
                  .getRunnerStats(
                      userId = key.userId,
                      startTime = DateTimeFormatter.ISO_INSTANT.format(key.start),
                      endTime = DateTimeFormatter.ISO_INSTANT.format(key.end)
                  )
                  .toRunnerStats()
            },
        )
        .build()
  }
}
