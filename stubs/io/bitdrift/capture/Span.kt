// Stand-in for the bitdrift capture SDK's span (io.bitdrift:capture, not served here): a named
// start/end pair of log lines; `b(result)` ends it with the result and the time it took.
package io.bitdrift.capture

import java.util.concurrent.atomic.AtomicBoolean

class Span internal constructor(
    val name: String,
    val level: LogLevel,
    val fields: Map<String, String>?,
) {
    private val startNanos = System.nanoTime()
    private val ended = AtomicBoolean(false)

    fun b(result: pg.b_2) {
        if (!ended.compareAndSet(false, true)) return
        val durationMs = (System.nanoTime() - startNanos) / 1_000_000
        a_2.a_3.c(level, fields, null) { "span end: $name (${result.name}, $durationMs ms)" }
    }
}
