// Stand-in for the bitdrift capture SDK's logger (io.bitdrift:capture, not served here). The remote
// capture service can't be had: log lines are written to the Android log under the tag "Capture",
// with the global fields and the line's own fields appended.
//   a_3.h(key, strategy) starts the logger; b() the session id (null before start);
//   a(key, value) / f(key) add and remove a global field; c(level, fields, throwable, message) logs;
//   e(message) logs an app error; j(name, level, fields) starts a span (null before start).
package io.bitdrift.capture

import android.util.Log
import io.bitdrift.capture.providers.session.SessionStrategy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class a_2 {
    object a_3 {
        private const val TAG = "Capture"

        @Volatile
        private var apiKey: String? = null

        @Volatile
        private var sessionId: String? = null

        private val globalFields = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun h(apiKey: String, sessionStrategy: SessionStrategy) {
            this.apiKey = apiKey
            sessionId = UUID.randomUUID().toString()
        }

        @JvmStatic
        fun b(): String? = sessionId

        @JvmStatic
        fun a(key: String, value: String) {
            globalFields[key] = value
        }

        @JvmStatic
        fun f(key: String) {
            globalFields.remove(key)
        }

        @JvmStatic
        fun c(level: LogLevel, fields: Map<String, String>?, throwable: Throwable?, message: () -> String) {
            if (sessionId == null) return
            val all = LinkedHashMap<String, String>(globalFields)
            fields?.let { all.putAll(it) }
            val line = if (all.isEmpty()) message() else "${message()} $all"
            if (throwable != null) {
                Log.println(level.priority, TAG, line + "\n" + Log.getStackTraceString(throwable))
            } else {
                Log.println(level.priority, TAG, line)
            }
        }

        @JvmStatic
        fun e(message: () -> String) {
            c(LogLevel.ERROR, null, null, message)
        }

        @JvmStatic
        fun j(name: String, level: LogLevel, fields: Map<String, String>?): Span? {
            if (sessionId == null) return null
            c(level, fields, null) { "span start: $name" }
            return Span(name, level, fields)
        }
    }
}
