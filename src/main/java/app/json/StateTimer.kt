package app.json

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs [action] once, [delay] milliseconds after [start], on its own thread named [name] unless
 * cancelled first.
 */
class StateTimer(
    private val name: String,
    private val delay: Long,
    private val action: () -> Unit
) {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, name).apply { isDaemon = true }
    }
    private var future: ScheduledFuture<*>? = null

    @Synchronized
    fun start() {
        if (executor.isShutdown) return
        future = executor.schedule({
            try {
                action()
            } finally {
                executor.shutdown()
            }
        }, delay, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean) {
        future?.cancel(mayInterruptIfRunning)
        future = null
        executor.shutdown()
    }
}
