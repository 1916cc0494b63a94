/*
 * Adapts Logger's sink interface to the Bitdrift Capture library by forwarding field changes, log
 * calls and lazily logged blocks to calls on a_3. Android log priorities are translated to Capture
 * LogLevel values by toLogLevel.
 */
package app.observability

import android.util.Log
import app.logging2.Logger
import io.bitdrift.capture.LogLevel
import io.bitdrift.capture.a_2.a_3
import pg.b_2

class BitdriftLogSink : Logger.LogSink {
    class LogMessageSupplier(
        private val tag: String,
        private val message: String
    ) : () -> String {
        /**
         * The text is built only when the supplier is invoked, which joins the tag and message as
         * "tag: message".
         */
        override fun invoke() = "$tag: $message"
    }

    override fun removeField(key: String) {
        a_3.f(key)
    }

    override fun putField(key: String, value: String) {
        a_3.a(key, value)
    }

    override fun logLazy(name: String, priority: Int, fields: Map<String, String>?, block: () -> Unit) {
        val span = a_3.j(name, toLogLevel(priority), fields)
        // The span is closed as a success when the block completes and as a failure when it throws.
        try {
            block()
            span?.b(b_2.b_3)
        } catch (e: Throwable) {
            span?.b(b_2.a_2)
            throw e
        }
    }

    override fun log2(priority: Int, tag: String, message: String, throwable: Throwable?, fields: Map<String, String>?) {
        a_3.c(toLogLevel(priority), fields, throwable, LogMessageSupplier(tag, message))
    }

    /**
     * VERBOSE becomes TRACE and WARN becomes WARNING, and the rest map by name; any other
     * priority, such as Log.ASSERT (7), throws before a_3 is called.
     */
    private fun toLogLevel(priority: Int) = when (priority) {
        Log.VERBOSE -> LogLevel.TRACE
        Log.DEBUG -> LogLevel.DEBUG
        Log.INFO -> LogLevel.INFO
        Log.WARN -> LogLevel.WARNING
        Log.ERROR -> LogLevel.ERROR
        else -> throw IllegalArgumentException("Unknown log level: $priority")
    }
}
