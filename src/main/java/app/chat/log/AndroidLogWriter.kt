/*
 * Sends log messages to Android's Log, splitting each message into pieces of at most 2000
 * characters. write walks the message and hands each piece to printChunk along with a running
 * piece index. printChunk prefixes every piece after the first with a continuation marker and
 * picks the Log call that matches the level. write returns the sum of the Log return values.
 */
package app.chat.log

import android.util.Log
import com.sendbird.android.internal.log.InternalLogLevel
import java.util.Locale

internal class AndroidLogWriter : LogWriter {

    override fun write(
        level: InternalLogLevel,
        tag: String,
        msg: String,
    ): Int {
        var totalWrite = 0
        var continued = 0
        var from = 0

        // Writes the message in chunks of at most 2000 characters.
        while (from < msg.length) {
            // Each piece is 2000 characters or whatever remains. For 4500 characters the pieces
            // are 2000, 2000 and 500, logged as the plain text, then "Cont(1) ..." and then
            // "Cont(2) ...". An empty message skips the loop and returns 0 without logging
            // anything.
            val length = 2000.coerceAtMost(msg.length - from)
            totalWrite += printChunk(level, tag, msg, from, length, continued)
            from += length
            continued++
        }
        return totalWrite
    }

    companion object {
        private fun printChunk(
            logLevel: InternalLogLevel,
            tag: String,
            text: String,
            from: Int,
            length: Int,
            continued: Int,
        ): Int {
            return with(StringBuilder()) {
                if (continued > 0) {
                    val contMessage = String.format(Locale.US, "Cont(%d) ", continued)
                    append(contMessage)
                }
                append(text.substring(from, from + length))
                // DEV and INTERNAL share Log.d with DEBUG. Any level not listed throws instead of
                // logging. The Int from the chosen Log call becomes the method's return value.
                when (logLevel) {
                    InternalLogLevel.VERBOSE -> {
                        Log.v(tag, this.toString())
                    }
                    InternalLogLevel.DEBUG,
                    InternalLogLevel.DEV,
                    InternalLogLevel.INTERNAL,
                    -> {
                        Log.d(tag, this.toString())
                    }
                    InternalLogLevel.INFO -> {
                        Log.i(tag, this.toString())
                    }
                    InternalLogLevel.WARN -> {
                        Log.w(tag, this.toString())
                    }
                    InternalLogLevel.ERROR -> {
                        Log.e(tag, this.toString())
                    }
                    else -> {
                        throw IllegalArgumentException(
                            String.format("unexpected level %s in print.", logLevel)
                        )
                    }
                }
            }
        }
    }
}
