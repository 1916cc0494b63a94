/*
 * Contract for targets that receive each level-checked log line with its level and tag, returning
 * an Int.
 */
package app.chat.log

import com.sendbird.android.internal.log.InternalLogLevel

interface LogWriter {
    fun write(
        level: InternalLogLevel,
        tag: String,
        msg: String,
    ): Int
}
