package app.json

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * A named single thread that runs tasks in order, now or after a delay; `clear` drops the tasks not
 * yet run.
 */
class TaskQueue(name: String) {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { Thread(it, name) }
    private val pending = mutableListOf<Future<*>>()

    fun execute(task: () -> Unit) {
        synchronized(pending) { pending += executor.submit(Runnable { task() }) }
    }

    fun schedule(task: () -> Unit, delay: Long, unit: TimeUnit) {
        synchronized(pending) { pending += executor.schedule(Runnable { task() }, delay, unit) }
    }

    fun clear() {
        synchronized(pending) {
            pending.forEach { it.cancel(false) }
            pending.clear()
        }
    }
}
