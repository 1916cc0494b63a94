package app.json

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the chat layer's executors, each thread named after the given prefix. The single-thread
 * makers go by several names in the layer; they all give the same kind of executor.
 */
object ExecutorProvider {
    private val counter = AtomicInteger()

    private fun named(threadNamePrefix: String) = java.util.concurrent.ThreadFactory { runnable ->
        Thread(runnable, "$threadNamePrefix-${counter.incrementAndGet()}")
    }

    fun createExecutor(threadNamePrefix: String): ExecutorService =
        Executors.newSingleThreadExecutor(named(threadNamePrefix))

    fun newExecutor(threadNamePrefix: String): ExecutorService = createExecutor(threadNamePrefix)

    fun newSingleThreadExecutor(threadNamePrefix: String): ExecutorService = createExecutor(threadNamePrefix)

    fun newSingleExecutor(threadNamePrefix: String): ExecutorService = createExecutor(threadNamePrefix)

    fun createSingleThreadExecutor(threadNamePrefix: String): ExecutorService = createExecutor(threadNamePrefix)

    fun sgthread(threadNamePrefix: String): ExecutorService = createExecutor(threadNamePrefix)

    fun newFixedThreadPool(threads: Int, threadNamePrefix: String): ExecutorService =
        Executors.newFixedThreadPool(threads, named(threadNamePrefix))

    fun newFixedExecutor(threads: Int, threadNamePrefix: String): ExecutorService =
        newFixedThreadPool(threads, threadNamePrefix)
}
