package app.session

/**
 * Sealed root that lets applyRefreshResult branch on each refresh outcome type.
 */
sealed class SessionRefreshResult
