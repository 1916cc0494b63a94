// Stand-in for the feature-flag SDK's client (LaunchDarkly, not served by any registry here). The flag
// service can't be had: flags are evaluated from the values the app sets on the current context (an
// attribute named like the flag key), else from the values the service is set to serve (system property
// launchdarkly.flags, a JSON object of flag key to value); a flag with neither serves the caller's default.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class LDClient private constructor(
    val application: Application?,
    val config: LDConfig?,
    @Volatile var context: LDContext?,
) {
    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    fun allFlags(): Map<String, LDValue> = served() + (context?.attributes ?: emptyMap())

    /** The values the flag service is set to serve: the system property launchdarkly.flags, a JSON object. */
    private fun served(): Map<String, LDValue> =
        System.getProperty(SERVED_FLAGS)?.let { json ->
            com.google.gson.JsonParser.parseString(json).asJsonObject.entrySet().associate { (k, v) -> k to LDValue.v(v.toString()) }
        } ?: emptyMap()

    private fun lookup(key: String, type: LDValueType): LDValue? =
        (context?.attributes?.get(key) ?: served()[key])?.takeIf { it.type == type }

    fun boolVariationDetail(key: String, defaultValue: Boolean): EvaluationDetail<Boolean> {
        val value = lookup(key, LDValueType.BOOLEAN)
        return EvaluationDetail(value?.booleanValue() ?: defaultValue, value == null)
    }

    fun stringVariationDetail(key: String, defaultValue: String?): EvaluationDetail<String?> {
        val value = lookup(key, LDValueType.STRING)
        return EvaluationDetail(value?.stringValue() ?: defaultValue, value == null)
    }

    /** The double variation. */
    fun g(key: String, defaultValue: Double): EvaluationDetail<Double> {
        val value = lookup(key, LDValueType.NUMBER)
        return EvaluationDetail(value?.doubleValue() ?: defaultValue, value == null)
    }

    fun jsonValueVariationDetail(key: String, defaultValue: LDValue): EvaluationDetail<LDValue> {
        val value = context?.attributes?.get(key) ?: served()[key]
        return EvaluationDetail(value ?: defaultValue, value == null)
    }

    companion object {
        const val SERVED_FLAGS = "launchdarkly.flags"

        @Volatile
        private var instance: LDClient? = null

        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext): Future<LDClient> {
            val client = synchronized(this) {
                instance?.also { it.context = context } ?: LDClient(application, config, context).also { instance = it }
            }
            return CompletableFuture.completedFuture(client)
        }

        @JvmStatic
        fun get(): LDClient = instance ?: throw IllegalStateException("LDClient.get() was called before init()")
    }
}
