// Stand-in for the chat SDK's internal log level (com.sendbird.android.internal.log.InternalLogLevel):
// levels ordered from most to least verbose; `a` maps the public LogLevel onto them.
package com.sendbird.android.internal.log

import com.sendbird.android.LogLevel

enum class InternalLogLevel(val order: Int) {
    VERBOSE(0),
    INTERNAL(1),
    DEV(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(7);

    companion object {
        @JvmStatic
        fun a(level: LogLevel): InternalLogLevel = when (level) {
            LogLevel.VERBOSE -> VERBOSE
            LogLevel.DEBUG -> DEBUG
            LogLevel.INFO -> INFO
            LogLevel.WARN -> WARN
            LogLevel.ERROR -> ERROR
            LogLevel.NONE -> NONE
        }
    }
}
