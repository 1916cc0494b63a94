package app.json

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the chat layer's executors: `a.a(prefix)` gives a single-thread executor whose thread is
 * named after the prefix.
 */
class D_2 {
    companion object a {
        private val counter = AtomicInteger()

        @JvmStatic
        fun a(threadNamePrefix: String): ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "$threadNamePrefix-${counter.incrementAndGet()}")
        }
    }
}
