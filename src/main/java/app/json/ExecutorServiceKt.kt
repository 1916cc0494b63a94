/*
 * Wraps executor calls so that executing, scheduling and submitting are skipped once an executor
 * is shut down or terminated, and the caller gets null or nothing instead. Several helpers gate on
 * isActive first, then catch exceptions from the call itself. The shutdown helpers stop an
 * executor and then wait a bounded number of milliseconds, logging on timeout or interrupt.
 */
package app.json

import app.chat.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The check and execute are not atomic, so a shutdown in between makes execute throw; that
 * exception is dropped and the runnable never runs.
 */
fun ExecutorService.executeIfActive(runnable: Runnable) {
    try {
        if (isActive()) execute(runnable)
    } catch (e: Exception) {
    }
}

fun ExecutorService.isActive(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.devFormatted("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    }
    return !isShutdown && !isTerminated
}

fun ScheduledExecutorService.scheduleAtFixedRateSafely(
    task: Runnable, initialDelay: Long, period: Long, unit: TimeUnit
): ScheduledFuture<*>? = try {
    if (isActive()) scheduleAtFixedRate(task, initialDelay, period, unit) else null
} catch (e: Exception) {
    null
}


fun <T> ScheduledExecutorService?.scheduleSafely(task: Callable<T>, delay: Long, unit: TimeUnit): Future<T>? {
    if (this == null) return null
    return try {
        if (isActive()) {
            schedule(task, delay, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * timeout is in milliseconds; on timeout this returns anyway, with already-submitted tasks
 * possibly still running.
 */
fun ExecutorService.shutdownAndAwait(timeout: Long = 100) {
    shutdown()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.devFormatted("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.warnThrowable(e)
    }
}

fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100): List<Runnable> {
    // shutdownNow returns the queued tasks that never started, and they are handed back even when
    // the wait times out.
    val runnables = shutdownNow()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.devFormatted("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.warnThrowable(e)
    }

    return runnables
}

fun <T> ExecutorService.submitSafely(task: Callable<T>): Future<T>? = try {
    if (isActive()) submit(task) else null
} catch (e: Exception) {
    null
}

fun <T> ExecutorWrapper.submitSafelyOn(task: Callable<T>): Future<T>? = try {
    if (isActive) submit(task) else null
} catch (e: Exception) {
    null
}

/** Submits [task] when possible; otherwise runs it on the calling thread and returns `null`. */
fun <T> ExecutorService?.submitOrRunSync(task: Callable<T>): Future<T>? {
    if (this == null) {
        task.call()
        return null
    }
    var future: Future<T>? = null
    // calledSync records that the task already ran on this thread, so an exception it throws is
    // rethrown instead of running it a second time.
    var calledSync = false
    try {
        if (isActive()) {
            future = submit(task)
        } else {
            calledSync = true
            task.call()
        }
    } catch (e: Exception) {
        if (calledSync) throw e
        // Reached when submit itself threw, for example after a shutdown that followed the
        // isActive check; the task then runs on the caller, its exceptions propagate, and null is
        // returned.
        task.call()
    }
    return future
}
fun <T> ExecutorProvider.singleThreadSubmit(threadNamePrefix: String, call: Callable<T>): Future<T> {
    val executorService = createExecutor(threadNamePrefix)
    val future = executorService.submit(call)
    // shutdown refuses further submissions but lets the already-submitted call finish, so the
    // returned future still completes.
    executorService.shutdown()

    return future
}
