package elite.metrics

/**
 * Store key of a runner's elite metrics: the runner's user id.
 */
data class EliteCredentialsKey(val userId: String)
