package app.session

import java.util.concurrent.Future

/**
 * cancelRefresh may interrupt running work; scheduleRefresh returns a pending result as a future.
 */
internal interface SessionRefresher {
    fun cancelRefresh(interruptRunning: Boolean)
    fun scheduleRefresh(code: Int, requestTs: Long): Future<SessionRefreshResult>
}
