package app.json

/**
 * Writes a delay in milliseconds for the log, e.g. "1500ms (1.5s)".
 */
object DelayCalculator {
    fun format(delay: Long): String = "${delay}ms (${delay / 1000.0}s)"
}
