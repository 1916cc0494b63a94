/*
 * Value-equal key for a user and time range; start defaults to Instant.EPOCH.
 */
package app.runner

import java.time.Instant

data class RunnerStatsKey(val userId: String, val end: Instant, val start: Instant = Instant.EPOCH)
