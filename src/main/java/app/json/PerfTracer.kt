package app.json

import app.chat.log.Logger

/**
 * Marks points of the chat start-up in the log, each with the milliseconds since the previous mark.
 */
object PerfTracer {
    @Volatile
    private var lastMark = 0L

    fun mark(name: String) {
        val now = System.nanoTime()
        val sinceLast = if (lastMark == 0L) 0L else (now - lastMark) / 1_000_000
        lastMark = now
        Logger.dev("perf mark [$name] +${sinceLast}ms")
    }

    fun trace(name: String) = mark(name)
}
