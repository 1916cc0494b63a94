package app.json

import java.util.concurrent.ExecutorService

/**
 * Gives the executor that timed work of the chat layer runs on: the one passed in, while it is
 * active, else a fresh single-thread one.
 */
object SchedulerFactory {
    fun create(executor: ExecutorService): ExecutorService =
        if (executor.isActive()) executor else ExecutorProvider.createExecutor("sf")
}
