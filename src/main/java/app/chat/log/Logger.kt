/*
 * Sends tagged log messages at graded levels to a list of writers, which starts with one Android
 * writer. Every public entry point goes through the private log method. That method drops a
 * message whose level ranks below the current threshold, then optionally adds a timestamp and the
 * caller's location. Formatted variants check the level before calling String.format, so a message
 * that will be dropped is never formatted. Throwables are turned into stack-trace text, with one
 * path for on-device runs and another for off-device runs.
 */
package app.chat.log

import android.util.Log
import com.sendbird.android.LogLevel
import com.sendbird.android.internal.log.InternalLogLevel
import com.sendbird.android.internal.log.PredefinedTag
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import app.json.JvmRuntime

/**
 * Process-wide singleton, so the level threshold, the prefix switch and the writer list are shared
 * by all callers and threads.
 */
object Logger {
    /**
     * Whether each message is prefixed with the time and the calling location.
     */
    private var enabled: Boolean = true

    /**
     * A collection of writers which write the log into certain targets and formats.
     */
    private val loggers: MutableCollection<LogWriter> = mutableListOf(AndroidLogWriter())

    /**
     * A default tag.
     */
    private val defaultTag = PredefinedTag.DEFAULT

    /**
     * Holds only this object's own class name, which the startsWith test in buildCallerPrefix
     * already excludes.
     */
    private val ignoredClassNames: Set<String> = setOf(Logger::class.java.name)

    /**
     * SimpleDateFormat keeps mutable state, so every use below is wrapped in synchronized on this
     * instance.
     */
    private val timeFormat =
        SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    // Finds the first stack frame outside this logger and formats it as "[time Class:method():line]".
    private fun buildCallerPrefix(stacks: Array<StackTraceElement>): String? {
        val currentClassName: String = Logger::class.java.name
        var isPassed = false

        var logPrefix: StackTraceElement? = null
        for (current in stacks) {
            val detectedClassName: String = current.className
            // Frames above the first Logger frame belong to the stack-capturing machinery, such as
            // Thread.getStackTrace, and are skipped until a Logger frame has been seen.
            if (detectedClassName.equals(currentClassName, ignoreCase = true)) {
                isPassed = true
            }
            // The startsWith test also skips nested and lambda classes such as
            // "app.chat.log.Logger$log$1". For a stack of Thread, Logger, Logger, app.x.Foo, the
            // chosen frame is app.x.Foo.
            if (isPassed && !detectedClassName.startsWith(currentClassName)) {
                if (!ignoredClassNames.contains(detectedClassName)) {
                    logPrefix = current
                    break
                }
            }
        }
        if (logPrefix == null) {
            return null
        }

        // Keeps only the last dot segment, so "app.x.Foo$Inner" becomes "Foo$Inner".
        val className = logPrefix.className.split(".")
        val methodName: String = logPrefix.methodName
        val lineNumber = logPrefix.lineNumber
        return "[" + synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) } +
            " ${className[className.size - 1]}:$methodName():$lineNumber]"
    }

    /**
     * A log level of the Logger.
     */
    private var logLevel = InternalLogLevel.WARN

    /**
     * When no frame qualifies, the result is an empty string, and the message then starts with a
     * single space.
     */
    private fun currentCallerTag(): String = buildCallerPrefix(Thread.currentThread().stackTrace) ?: ""

    /**
     * The caller prefix is built inside the loop, so the stack is walked once per writer. A null
     * message is written as an empty string.
     */
    private fun log(tag: String, level: InternalLogLevel, message: String?) {
        if (!isLoggable(level)) return
        loggers.forEach { logger ->
            logger.write(
                level,
                tag,
                if (enabled) "${currentCallerTag()} ${message.orEmpty()}" else message.orEmpty()
            )
        }
    }

    /** Logs each message at its own level under the tag. */
    fun log(tag: PredefinedTag, vararg messages: Pair<InternalLogLevel, String>) {
        // Each pair is filtered by its own level, so some pairs may be dropped while others are
        // written.
        messages.forEach { (level, message) -> log(tag.tag(), level, message) }
    }

    /**
     * Returns an empty string if any throwable in the cause chain is an UnknownHostException.
     * Otherwise it returns the full printStackTrace text of the outermost throwable.
     */
    private fun formatThrowable(tr: Throwable): String {
        var throwable: Throwable? = tr
        while (throwable != null) {
            if (throwable is UnknownHostException) {
                return ""
            }
            throwable = throwable.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    fun info(tag: String, message: String?) = log(tag, InternalLogLevel.INFO, message)

    fun info(tag: PredefinedTag, message: String?) = info(tag.tag(), message)

    /**
     * With no args, the format is logged as given, so "100%" stays literal. With args, it goes
     * through String.format. A null format with args logs an empty message.
     */
    fun infoFormatted(tag: String, format: String?, vararg args: Any) {
        val infoLevel = InternalLogLevel.INFO
        if (!isLoggable(infoLevel)) return
        val formatted = when {
            args.isEmpty() -> format
            format != null -> String.format(format, *args)
            else -> null
        }
        log(tag, infoLevel, formatted)
    }

    fun infoFormatted(tag: PredefinedTag, format: String?, vararg args: Any) = infoFormatted(
        tag.tag(),
        format,
        *args
    )

    fun infoFormatted(msg: String?, vararg args: Any) = infoFormatted(
        defaultTag,
        msg,
        *args
    )

    fun debug(tag: String, message: String?) = log(tag, InternalLogLevel.DEBUG, message)

    fun debug(tag: PredefinedTag, message: String?) = debug(tag.tag(), message)

    fun debug(msg: String?) = debug(defaultTag, msg)

    /**
     * The text is built before the level check runs. A null message becomes the text "null"
     * because Kotlin's String?.plus prints a null receiver that way.
     */
    fun debugThrowable(tag: String, message: String?, tr: Throwable?) =
        debug(tag, message + "\n" + throwableToString(tr))

    fun debugThrowable(tag: PredefinedTag, message: String?, tr: Throwable?) =
        debugThrowable(tag.tag(), message, tr)

    fun debugWithThrowable(msg: String?, tr: Throwable?) =
        debugThrowable(defaultTag, msg, tr)

    fun debugThrowable(tag: String, tr: Throwable?) = debug(tag, throwableToString(tr))

    fun debugThrowable(tag: PredefinedTag, tr: Throwable?) = debugThrowable(tag.tag(), tr)

    fun debugThrowable(tr: Throwable?) = debugThrowable(defaultTag, tr)

    fun debugFormatted(
        tag: String,
        format: String?,
        vararg args: Any
    ) {
        val debugLevel = InternalLogLevel.DEBUG
        if (!isLoggable(debugLevel)) return
        val formatted = when {
            args.isEmpty() -> format
            format != null -> String.format(format, *args)
            else -> null
        }
        log(tag, debugLevel, formatted)
    }

    fun debugFormatted(tag: PredefinedTag, format: String?, vararg args: Any) =
        debugFormatted(tag.tag(), format, *args)

    fun debugFormatted(format: String?, vararg args: Any) =
        debugFormatted(defaultTag, format, *args)

    fun warn(tag: String, message: String?) = log(tag, InternalLogLevel.WARN, message)

    fun warn(tag: PredefinedTag, message: String?) = warn(tag.tag(), message)

    fun warn(msg: String?) = warn(defaultTag, msg)

    /**
     * Unlike the info and debug variants, String.format runs even when args is empty, so a literal
     * percent sign must be written as "%%".
     */
    fun warnFormatted(tag: String, format: String?, vararg args: Any) {
        val warningLevel = InternalLogLevel.WARN
        if (!isLoggable(warningLevel)) return
        val formatted = format?.let { String.format(format, *args) }
        log(tag, warningLevel, formatted)
    }

    fun warnFormatted(tag: PredefinedTag, format: String?, vararg args: Any) =
        warnFormatted(tag.tag(), format, *args)

    fun warnFormatted(format: String?, vararg args: Any) =
        warnFormatted(defaultTag, format, *args)

    /**
     * Off device, an unknown-host failure yields an empty warning that still passes the level
     * check and is written.
     */
    fun warnThrowable(tag: String, tr: Throwable?) = warn(tag, throwableToString(tr))

    fun warnThrowable(tag: PredefinedTag, tr: Throwable?) = warnThrowable(tag.tag(), tr)

    fun warnThrowable(tr: Throwable?) = warnThrowable(defaultTag, tr)

    fun error(tag: String, message: String?) = log(tag, InternalLogLevel.ERROR, message)


    fun error(tag: PredefinedTag, message: String?) = error(tag.tag(), message)

    fun error(msg: String?) = error(defaultTag, msg)

    fun errorThrowable(tag: String, tr: Throwable?) = error(tag, throwableToString(tr))

    fun errorThrowable(tag: PredefinedTag, tr: Throwable?) = errorThrowable(tag.tag(), tr)

    fun errorThrowable(tr: Throwable?) = errorThrowable(defaultTag, tr)

    /**
     * The threshold is never set to INTERNAL, so whether these messages pass depends only on how
     * INTERNAL's order compares with the current threshold.
     */
    fun logInternal(tag: PredefinedTag, msg: String) {
        val logLevel = InternalLogLevel.INTERNAL
        if (!isLoggable(logLevel)) return
        log(tag.tag(), logLevel, msg)
    }

    fun logInternalDefault(msg: String) = logInternal(
        defaultTag,
        msg
    )

    /**
     * The off-device branch exists because android.util.Log is used only on the other path.
     */
    fun throwableToString(tr: Throwable?): String {
        return when {
            tr == null -> ""
            // A null throwable gives an empty string; JvmRuntime.isOffDevice() chooses between formatThrowable and
            // Log.getStackTraceString.
            JvmRuntime.isOffDevice() -> formatThrowable(tr)
            else -> Log.getStackTraceString(tr)
        }
    }

    fun verboseFormatted(
        tag: String,
        format: String,
        vararg args: Any
    ) {
        with(InternalLogLevel.VERBOSE) {
            if (!isLoggable(this)) return
            // The return inside this inline with block leaves verboseFormatted itself.
            val formatted = if (args.isEmpty()) format else String.format(format, *args)
            log(tag, this, formatted)
        }
    }

    fun verboseFormatted(
        tag: PredefinedTag, format: String, vararg args: Any
    ) = verboseFormatted(tag.tag(), format, *args)

    fun verboseFormatted(format: String, vararg args: Any) =
        verboseFormatted(defaultTag, format, *args)

    fun devFormatted(
        tag: String,
        format: String,
        vararg args: Any
    ) {
        with(InternalLogLevel.DEV) {
            if (!isLoggable(this)) return
            val formatted = if (args.isEmpty()) format else String.format(format, *args)
            log(tag, this, formatted)
        }
    }

    fun devFormatted(
        tag: PredefinedTag, format: String, vararg args: Any
    ) = devFormatted(tag.tag(), format, *args)

    fun devFormatted(format: String, vararg args: Any) =
        devFormatted(defaultTag, format, *args)

    /**
     * No args are passed, so percent signs in the message are kept literally and the default tag
     * is used.
     */
    fun dev(message: String) = devFormatted(message)

    /**
     * The stack text is passed as a format with no args, so it is never run through String.format.
     */
    fun devThrowable(tag: String, tr: Throwable?) = devFormatted(tag, throwableToString(tr))

    fun devThrowable(tag: PredefinedTag, tr: Throwable?) = devThrowable(tag.tag(), tr)

    fun devThrowable(tr: Throwable?) = devThrowable(defaultTag, tr)

    /**
     * Writes exactly one entry: the loggable one whose level has the lowest order. With loggable
     * orders 4, 2, 2, the first entry with order 2 wins, because ties keep the earlier entry. If
     * no entry is loggable, nothing is written.
     */
    fun logLowestLevel(tag: PredefinedTag, vararg logs: Pair<InternalLogLevel, String>) {
        val filteredList = logs.filter { isLoggable(it.first) }
        val iterator = filteredList.iterator()
        if (!iterator.hasNext()) return
        var lowestLevelLog = iterator.next()
        if (iterator.hasNext()) {
            var lowestLevelOrder = lowestLevelLog.first.order
            // Keep the entry whose level has the lowest order.
            do {
                val candidate = iterator.next()
                val candidateOrder = candidate.first.order
                if (lowestLevelOrder > candidateOrder) {
                    lowestLevelLog = candidate
                    lowestLevelOrder = candidateOrder
                }
            } while (iterator.hasNext())
        }

        log(tag.tag(), lowestLevelLog.first, lowestLevelLog.second)
    }

    /**
     * A level passes when its order is at or above the threshold's order. The threshold starts at
     * WARN.
     */
    fun isLoggable(level: InternalLogLevel): Boolean = level.order >= logLevel.order

    fun setLogLevel(value: LogLevel) {
        setLogLevel(InternalLogLevel.a(value))
    }

    /**
     * INTERNAL is never stored as the threshold. Asking for it sets VERBOSE instead.
     */
    fun setLogLevel(value: InternalLogLevel) {
        this.logLevel = if (value == InternalLogLevel.INTERNAL) {
            InternalLogLevel.VERBOSE
        } else { value }
    }

    fun getLogLevel(): InternalLogLevel = logLevel
}
