/*
 * Thin wrappers that forward to Timber at the verbose, debug, info, warning and error levels.
 * Several names share a level: log and debug both call Timber.d, while w, warn and warning all
 * call Timber.w.
 */
package logging

import timber.log.Timber

/**
 * The app's log front: every line goes to Timber, which sends it to whatever trees are planted.
 */
object Logger {

    fun log(message: String) = Timber.d(message)

    /**
     * The message defaults to null, so Timber logs the throwable's stack trace alone.
     */
    fun log(t: Throwable, message: String? = null) = Timber.d(t, message)

    fun v(message: String) = Timber.v(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun w(message: String) = Timber.w(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(t: Throwable, message: String? = null) = Timber.w(t, message)

    fun warning(t: Throwable, message: String? = null) = Timber.w(t, message)

    fun e(t: Throwable, message: String? = null) = Timber.e(t, message)

    fun error(t: Throwable, message: String? = null) = Timber.e(t, message)

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    class TaggedLogger internal constructor(private val tag: String) {

        // Timber.tag applies only to the next log call on the current thread, which is why the tag
        // and the log call sit in one expression.
        fun logMessage(message: String) = Timber.tag(tag).d(message)

        fun logFailure(t: Throwable, message: String? = null) = Timber.tag(tag).e(t, message)
    }
}
