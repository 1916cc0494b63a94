package app.json

import java.util.concurrent.ExecutorService

/**
 * Calls `onTimeout` once on the given executor when the timeout (10 s unless given) passes without
 * a cancel.
 */
class TimeoutTask(
    private val name: String,
    private val executor: ExecutorService,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
    private val onTimeout: () -> Unit
) {
    private val timer = ScheduledTimer(name, timeoutMillis) { executor.executeIfActive { onTimeout() } }

    fun start() = timer.startOnce()

    fun cancel(mayInterruptIfRunning: Boolean) = timer.cancel(mayInterruptIfRunning)

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 10_000L
    }
}
