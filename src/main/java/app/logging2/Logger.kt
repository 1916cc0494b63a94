/*
 * Sends each log call to a small, fixed set of LogSink instances. Every level method goes through
 * dispatch, which builds an optional ordered field map and hands the line to each registered sink.
 * putField and removeField keep a global field map and pass each change on to the sinks, and
 * addSink replays that map to a sink when it joins. Loading the object runs LoggerSetup.install,
 * which registers the default sink and plants a Timber tree that feeds back into these methods.
 */
package app.logging2

import android.annotation.SuppressLint
import android.util.Log

object Logger {

    interface LogSink {
        fun removeField(key: String)
        fun putField(key: String, value: String)

        fun logLazy(
            name: String,
            priority: Int,
            fields: Map<String, String>?,
            block: () -> Unit,
        )

        fun log2(
            priority: Int,
            tag: String,
            message: String,
            throwable: Throwable?,
            fields: Map<String, String>?
        )
    }

    /**
     * Capacity is fixed at five. sinkCount marks how many leading slots are filled, and a sixth
     * addSink would index past the array.
     */
    private val sinks = arrayOfNulls<LogSink>(5)
    private var sinkCount = 0
    private val globalFields: MutableMap<String, String> = HashMap()

    /**
     * Must stay below the field declarations: install calls addSink, which uses sinks and
     * globalFields, and Kotlin runs property initializers and init blocks in source order.
     */
    init {
        LoggerSetup.install()
    }

    fun verboseWithFields(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)? = null,
    ) {
        dispatch(android.util.Log.VERBOSE, tag, message, throwable, fieldsBuilder)
    }

    fun debug(tag: String, message: String) {
        debugWithFields(tag, message)
    }

    fun debugWithFields(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)? = null,
    ) {
        dispatch(android.util.Log.DEBUG, tag, message, throwable, fieldsBuilder)
    }

    fun infoWithFields(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)? = null,
    ) {
        dispatch(android.util.Log.INFO, tag, message, throwable, fieldsBuilder)
    }

    fun warnWithFields(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)? = null,
    ) {
        dispatch(android.util.Log.WARN, tag, message, throwable, fieldsBuilder)
    }

    fun error(tag: String, message: String, throwable: Throwable?) {
        errorWithFields(tag, message, throwable)
    }

    fun errorWithFields(
        tag: String,
        message: String,
        throwable: Throwable? = null,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)? = null,
    ) {
        dispatch(android.util.Log.ERROR, tag, message, throwable, fieldsBuilder)
    }

    private fun dispatch(
        priority: Int,
        tag: String,
        message: String,
        throwable: Throwable?,
        fieldsBuilder: ((MutableMap<String, String>) -> Unit)?
    ) {
        // Built only when a builder is given. TAG goes in first, so the builder can overwrite it,
        // and LinkedHashMap keeps insertion order. For example, tag "Net" with a builder that adds
        // code=404 gives {TAG=Net, code=404}.
        val fields: MutableMap<String, String>? =
            fieldsBuilder?.let {
                LinkedHashMap<String, String>().apply {
                    put("TAG", tag)
                    fieldsBuilder(this)
                }
            }
        for (i in 0 until sinkCount) {
            sinks[i]!!.log2(priority, tag, message, throwable, fields)
        }
    }

    fun addSink(logger: LogSink) {
        // Replays the fields set before this sink was added, so every sink holds the same global
        // fields.
        for ((key, value) in globalFields.entries) {
            logger.putField(key, value)
        }
        sinks[sinkCount++] = logger
    }

    fun putField(key: String, value: String) {
        globalFields[key] = value
        for (i in 0 until sinkCount) {
            sinks[i]!!.putField(key, value)
        }
    }

    fun removeField(key: String) {
        globalFields.remove(key)
        for (i in 0 until sinkCount) {
            sinks[i]!!.removeField(key)
        }
    }

    fun logLazy(
        name: String,
        priority: Int,
        fields: Map<String, String>? = null,
        block: () -> Unit,
    ) {
        for (i in 0 until sinkCount) {
            // Each sink gets its own BlockWrapper around the same block, so the block can run once
            // for each sink that invokes it; the two sinks here ignore it.
            sinks[i]!!.logLazy(name, priority, fields, BlockWrapper(block))
        }
    }

    private class BlockWrapper(private val block: () -> Unit) : Function0<Unit> {
        override fun invoke() {
            block() }
    }

    /** Prints log lines to standard output; used when not running on Dalvik.
     *
     */
    class ConsoleLogger : LogSink {
        override fun putField(key: String, value: String) {
        }

        override fun removeField(key: String) {
        }

        override fun logLazy(name: String, priority: Int, fields: Map<String, String>?, block: () -> Unit) {
        }

        override fun log2(
            priority: Int,
            tag: String,
            message: String,
            throwable: Throwable?,
            fields: Map<String, String>?
        ) {
            // Unknown priorities print as PRIORITY followed by the number; for example, 9 gives
            // PRIORITY:9.
            val priorityLetter = when(priority) {
                android.util.Log.VERBOSE -> "VERBOSE"
                android.util.Log.DEBUG -> "DEBUG"
                android.util.Log.INFO -> "INFO"
                android.util.Log.WARN -> "WARN"
                android.util.Log.ERROR -> "ERROR"
                android.util.Log.ASSERT -> "ASSERT"
                else -> "PRIORITY:$priority"
            }
            // Only the throwable's message is printed, not its stack trace, and fields are
            // ignored. A null throwable or message leaves a trailing space.
            val exStr = throwable?.message?: ""
            println("$priorityLetter: $tag $message $exStr")
        }

    }

    @SuppressLint("LogNotTimber")
    class LogcatLogger : LogSink {
        override fun putField(key: String, value: String) {
        }

        override fun removeField(key: String) {
        }

        override fun log2(
            priority: Int,
            tag: String,
            message: String,
            throwable: Throwable?,
            fields: Map<String, String>?
        ) {
            // With the fields from the dispatch example and the message "failed", the text sent to
            // logcat is "failed: TAG=Net, code=404". Null fields add nothing.
            val fieldsStr = fields?.entries?.joinToString(prefix = ": ") { (key, value) ->
                "$key=$value"
            }?:""

            val message = "$message$fieldsStr"

            // ASSERT and any other priority are dropped without output.
            when (priority) {
                android.util.Log.VERBOSE -> Log.v(tag, message, throwable)
                android.util.Log.DEBUG -> Log.d(tag, message, throwable)
                android.util.Log.INFO -> Log.i(tag, message, throwable)
                android.util.Log.WARN -> Log.w(tag, message, throwable)
                android.util.Log.ERROR -> Log.e(tag, message, throwable)
            }
        }

        override fun logLazy(
            name: String,
            priority: Int,
            fields: Map<String, String>?,
            block: () -> Unit
        ) {
        }
    }



}
