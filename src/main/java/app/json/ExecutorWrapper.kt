package app.json

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * A single-thread scheduled executor that can be marked stopped: once stopped (or shut down) it
 * counts as inactive and the safe submit helpers skip it.
 */
class ExecutorWrapper private constructor(
    private val executor: ScheduledExecutorService
) : ScheduledExecutorService by executor {
    @Volatile
    private var stopped = false

    val isActive: Boolean
        get() = !stopped && !executor.isShutdown && !executor.isTerminated

    fun setStopped(value: Boolean) {
        stopped = value
    }

    companion object {
        fun create(threadName: String): ExecutorWrapper =
            ExecutorWrapper(Executors.newSingleThreadScheduledExecutor { Thread(it, threadName) })
    }
}
