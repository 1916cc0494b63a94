// Stand-in for the bitdrift capture SDK's log level (io.bitdrift:capture, not served by any registry here).
package io.bitdrift.capture

enum class LogLevel(val priority: Int) {
    TRACE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARNING(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
}
