package logging

import com.jalrador.sdk2.inquiry.shared.LogLevel

/**
 * A log kept for error reports.
 */
interface ErrorLogger {

    /**
     * The entries of tag at level, as text; null when there are none.
     */
    fun readLog(tag: String, level: LogLevel): String?

    /**
     * Empties the log.
     */
    fun flush()
}
