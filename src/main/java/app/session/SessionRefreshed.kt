package app.session

/**
 * When firstRefresh is true, the manager flushes the connection listener and notifies the
 * callback.
 */
data class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult()
