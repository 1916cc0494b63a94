/*
 * Forwards Logger output to Crashlytics, where each message becomes a "tag: message" breadcrumb,
 * any throwable is recorded as an exception, and allowlisted fields become custom keys.
 */
package app.observability

import app.logging2.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsSink : Logger.LogSink {
    /**
     * Writes "none" for any key, even one that putField would never forward.
     */
    override fun removeField(key: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, "none")
    }

    override fun putField(key: String, value: String) {
        // Only these keys are forwarded to Crashlytics.
        when (key) {
            "user_id", "clocked_in", "market_id", "neighborhood_id" -> FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }

    /**
     * The block is never run, so lazy logs are dropped here.
     */
    override fun logLazy(name: String, priority: Int, fields: Map<String, String>?, block: () -> Unit) {}

    /**
     * Priority and fields are ignored, so every level is forwarded.
     */
    override fun log2(priority: Int, tag: String, message: String, throwable: Throwable?, fields: Map<String, String>?) {
        FirebaseCrashlytics.getInstance().log("$tag: $message")
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
