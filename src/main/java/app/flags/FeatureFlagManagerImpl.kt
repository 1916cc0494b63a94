/*
 * Serves feature-flag values from the LaunchDarkly client through an in-memory cache, and only for
 * flags in the registered set. A call to updateUserAttributes builds a context from the user id
 * and attributes. The first such call initializes the client and later ones re-identify it; after
 * either succeeds, every registered flag the client reports is loaded into the cache. Boolean,
 * string and object getters check registration, read the cache first and fall back to a client
 * evaluation, which is then cached. Until the client exists, each getter logs an error and returns
 * the caller's default without caching it.
 */
package app.flags

import android.app.Application
import app.logging2.Logger
import com.brivodor.delivery.shared.infra.feature.flag.impl.ErrorWhileProcessingObjectFlagException
import com.brivodor.delivery.shared.infra.feature.flag.impl.FeatureFlagNotRegisteredException
import com.brivodor.delivery.shared.infra.feature.flag.impl.FlagRequestedBeforeInitException
import com.brivodor.delivery.shared.infra.feature.flag.impl.LdInitException
import com.brivodor.delivery.shared.infra.feature.flag.impl.WrongFavorLdValueTypeException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.launchdarkly.sdk.ContextBuilder
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import feature.flags.Attribute
import feature.flags.Flag
import feature.flags.FlagStore
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

class FeatureFlagManagerImpl(
    private val application: Application,
    sdkKey: String,
    private val gson: Gson,
    private val registeredFlags: Set<Flag>,
) : FlagStore {
    /**
     * Built once per instance and reused for the first client initialization; automatic
     * environment attributes are disabled and the given SDK key is set as the mobile key.
     */
    @Suppress("TooGenericExceptionCaught")
    private val config: LDConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled).also { builder ->
        builder.c(true)
        builder.mobileKey(sdkKey)
    }.build()

    /**
     * Assigned only inside initClient, so every remote path checks isInitialized before using it.
     */
    private lateinit var client: LDClient

    /**
     * Keyed by flag key and holding the last value seen for that key; a missing entry sends a
     * getter to the client, and the entry is replaced when the client answers.
     */
    private val flagCache = mutableMapOf<String, FlagValue?>()

    private fun logFlagRequest(
        flag: Flag,
        value: String,
    ) {
        Logger.debugWithFields(
            message = "Feature flag requested",
            tag = "FeatureFlagManagerImpl",
            fieldsBuilder = logCollector@{ event ->
                event.put("flag_key", flag.shortLogName)
                event.put("flag_variation", value)
            },
        )
    }

    /**
     * Adds one log field per registered flag present in the map, then emits a single debug event;
     * the map is returned unchanged so loadAllFlags can chain on it.
     */
    private fun logFlagsUpdate(flags: Map<String, LDValue>): Map<String, LDValue> {
        registeredFlags.forEach { flag ->
            if (flags.containsKey(flag.key)) Logger.putField(flag.shortLogName, "${flags[flag.key]}")
        }
        Logger.debugWithFields(
            message = "Feature flags update",
            tag = "FeatureFlagManagerImpl",
        )
        return flags
    }

    /**
     * Keeps only entries whose key equals some registered flag's key, scanning the registered set
     * once per entry.
     */
    private fun filterRegisteredFlags(flags: Map<String, LDValue>) =
        flags.filter { flagEntry ->
            registeredFlags.find { it.key == flagEntry.key } != null
        }

    /**
     * Registration is checked by Flag equality, while loadAllFlags and filterRegisteredFlags match
     * by key alone.
     */
    private fun checkRegistered(flag: Flag) {
        if (!registeredFlags.contains(flag)) {
            throw FeatureFlagNotRegisteredException("Flag ${flag.key} is not registered")
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun initClient(user: LDContext) {
        // The first call waits up to 5 seconds for init; if init throws or times out, the client
        // is taken from LDClient.get() instead, so flags still load.
        if (!this::client.isInitialized) {
            client = runCatching { LDClient.init(application, config, user).get(5, TimeUnit.SECONDS) }.getOrElse {
                LDClient.get()
            }
        } else {
            // On identify failure the cache is cleared and the exception rethrown, which skips
            // loadAllFlags; getters then ask the client again on their next call.
            try {
                client.identify(user).get(5, TimeUnit.SECONDS)
            } catch (e: Exception) {
                refresh()
                throw e
            }
        }
        // Runs after both a fresh init and a successful identify, so the cache always reflects the
        // newest context.
        loadAllFlags()
    }

    override fun updateUserAttributes(
        userId: String?,
        attributes: List<Attribute>?,
    ) {
        // A null id becomes the key "anonymous" and is marked anonymous; a blank id such as ""
        // keeps "" as its key but is also marked anonymous, while "u1" is not anonymous.
        val ldUserBuilder = LDContext.builder(userId ?: "anonymous").anonymous(userId.isNullOrBlank())
        val ldUser = applyAttributes(ldUserBuilder, attributes).build()
        // Failures from init or identify are logged wrapped in LdInitException and not rethrown,
        // so callers keep running on cached or default values.
        try {
            Logger.logLazy("FeatureFlagManagerImpl init", 4, block = { initClient(ldUser) })
        } catch (e: Exception) {
            Logger.error(
                tag = "FeatureFlagManagerImpl",
                message = "Launch Darkly SDK failed to initialize",
                throwable = LdInitException("Launch Darkly SDK failed to initialize", e),
            )
        }
    }

    private fun applyAttributes(
        builder: ContextBuilder,
        attributes: List<Attribute>?,
    ): ContextBuilder {
        // A null list leaves the builder as it was; each attribute is set under its own name with
        // its string or int value.
        attributes?.forEach {
            when (it) {
                is Attribute.StringAttribute -> builder.set(it.name, it.value)
                is Attribute.IntAttribute -> builder.set(it.name, it.value)
            }
        }
        return builder
    }

    override fun getBoolean(
        flag: Flag,
        defaultValue: Boolean,
    ): Boolean {
        checkRegistered(flag)

        // A value already cached is served without touching the client; only a missing entry
        // triggers a remote evaluation.
        val serve = cachedBooleanFlag(flag.key, defaultValue)
        logFlagRequest(flag, serve.toString())
        return serve
    }

    private fun remoteBooleanFlag(
        key: String,
        defaultValue: Boolean,
    ): Boolean =
        if (this::client.isInitialized) {
            val serve = client.boolVariationDetail(key, defaultValue).value as Boolean
            flagCache[key] = FlagValue.BoolValue(serve)
            serve
        } else {
            val errorMessage = "Flag $key was requested & the SDK isn't initialized, default value served"
            Logger.error(
                message = errorMessage,
                tag = "FeatureFlagManagerImpl",
                throwable = FlagRequestedBeforeInitException(errorMessage),
            )
            defaultValue
        }

    private fun cachedBooleanFlag(
        key: String,
        defaultValue: Boolean,
    ): Boolean {
        val cachedValue = flagCache[key]
        return if (cachedValue != null) {
            // A key cached under another type, such as a NUMBER flag stored as DoubleValue, serves
            // the default on every call, since the entry is left in place.
            if (cachedValue is FlagValue.BoolValue) {
                cachedValue.value
            } else {
                val errorMessage =
                    "Flag was found in cache but was the wrong internal type, default value was served. \n" +
                        "Flag key = $key, Flag type was = $cachedValue"
                Logger.error(
                    message = errorMessage,
                    tag = "FeatureFlagManagerImpl",
                    throwable = WrongFavorLdValueTypeException(errorMessage),
                )
                defaultValue
            }
        } else {
            remoteBooleanFlag(key, defaultValue)
        }
    }

    override fun getString(
        flag: Flag,
        defaultValue: String,
    ): String {
        checkRegistered(flag)
        val serve = cachedStringFlag(key = flag.key, defaultValue = defaultValue)
        logFlagRequest(flag, serve)
        return serve
    }

    /**
     * Clears only the cache; the client and its context stay, and the next get for each key
     * evaluates remotely again.
     */
    override fun refresh() {
        flagCache.clear()
    }

    private fun cachedStringFlag(
        key: String,
        defaultValue: String,
    ): String {
        val cachedValue = flagCache[key]
        return if (cachedValue != null) {
            if (cachedValue is FlagValue.StringValue) {
                cachedValue.value
            } else {
                val errorMessage =
                    "Flag was found in cache but was the wrong internal type, default value was served. \n" +
                        "Flag key = $key, Flag type was = $cachedValue"
                Logger.error(
                    message = errorMessage,
                    tag = "FeatureFlagManagerImpl",
                    throwable = WrongFavorLdValueTypeException(errorMessage),
                )
                defaultValue
            }
        } else {
            remoteStringFlag(key, defaultValue)
        }
    }

    private fun remoteStringFlag(
        key: String,
        defaultValue: String,
    ): String =
        if (this::client.isInitialized) {
            val serve = client.stringVariationDetail(key, defaultValue).value as String
            flagCache[key] = FlagValue.StringValue(serve)
            serve
        } else {
            val errorMessage = "Flag $key was requested & the SDK isn't initialized, default value served"
            Logger.error(
                message = errorMessage,
                tag = "FeatureFlagManagerImpl",
                throwable = FlagRequestedBeforeInitException(errorMessage),
            )
            defaultValue
        }

    /**
     * The result can be null when parsing yields null, and it is cast to T unchecked.
     */
    override suspend fun <T> getValue(
        flag: Flag,
        defaultValue: T,
        typeClass: Class<T>,
    ): T {
        checkRegistered(flag)

        val serve = resolveObjectFlag(key = flag.key, defaultValue = defaultValue, typeClass = typeClass)
        logFlagRequest(flag, serve.toString())
        return serve as T
    }

    @Suppress("TooGenericExceptionCaught", "ThrowsCount")
    private suspend fun <T> resolveObjectFlag(
        key: String,
        defaultValue: T,
        typeClass: Class<T>,
    ): T? =
        try {
            val cachedValue = flagCache[key]
            if (cachedValue != null) {
                // A cached object that parses to null does not return; control falls through to a
                // fresh remote evaluation.
                if (cachedValue is FlagValue.ObjectValue<*>) {
                    val parsed = cachedValue.getValue(gson, typeClass)
                    if (parsed != null) {
                        return parsed
                    }
                } else {
                    val errorMessage =
                        "Flag was found in cache but was the wrong internal type, default value was served. \n" +
                            "Flag key = $key, Flag type was = $cachedValue"
                    Logger.error(
                        message = errorMessage,
                        tag = "FeatureFlagManagerImpl",
                        throwable = WrongFavorLdValueTypeException(errorMessage),
                    )
                    // With a null default the wrong-typed entry does not end the lookup, and the
                    // flag is fetched remotely instead.
                    if (defaultValue != null) return defaultValue
                }
            }
            remoteObjectFlag(key, defaultValue, typeClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: JsonSyntaxException) {
            val errorMsg = "There was an error while processing flag = $key. Default value was served"
            Logger.error(
                message = errorMsg,
                tag = "FeatureFlagManagerImpl",
                throwable = ErrorWhileProcessingObjectFlagException(errorMsg, e),
            )
            defaultValue
        }

    @Suppress("ThrowsCount")
    private suspend fun <T> remoteObjectFlag(
        key: String,
        defaultValue: T,
        typeClass: Class<T>,
    ): T? =
        if (this::client.isInitialized) {
            // The default is first converted to JSON text with gson before being passed to the
            // variation call.
            val defaultValueJson = gson.toJson(defaultValue)
            val remote = client.jsonValueVariationDetail(key, LDValue.v(defaultValueJson)).value as LDValue
            val fetchedModel = FlagValue.ObjectValue(remote)
            // Cached as the raw LDValue, so each later read parses it again for whatever class the
            // caller asks.
            flagCache[key] = fetchedModel
            fetchedModel.getValue(gson, typeClass)
        } else {
            val errorMessage = "Flag $key was requested & the SDK isn't initialized, default value served"
            Logger.error(
                message = errorMessage,
                tag = "FeatureFlagManagerImpl",
                throwable = FlagRequestedBeforeInitException(errorMessage),
            )
            defaultValue
        }

    private fun loadAllFlags() {
        // Clears the cache first, so keys the client no longer reports, or reports with an
        // unhandled type, are fetched on demand later.
        refresh()
        val allFlags = client.allFlags()
        val filteredFlags = filterRegisteredFlags(allFlags)
        val acceptedFlags = logFlagsUpdate(filteredFlags)
        acceptedFlags.forEach { (key, flagValue) ->
            when (flagValue.type) {
                // The cached value comes from allFlags; the prefetch call afterwards only
                // evaluates the key again and its result is discarded.
                LDValueType.BOOLEAN -> {
                    flagCache[key] = FlagValue.BoolValue(flagValue.booleanValue())
                    prefetchBooleanFlag(key)
                }

                LDValueType.STRING -> {
                    flagCache[key] = FlagValue.StringValue(flagValue.stringValue())
                    prefetchStringFlag(key)
                }

                // Numbers are stored as DoubleValue, which none of the getters here accepts, so
                // boolean, string and object reads of such a key serve their default.
                LDValueType.NUMBER -> {
                    flagCache[key] = FlagValue.DoubleValue(flagValue.doubleValue())
                    prefetchDoubleFlag(key)
                }

                // Object flags are stored as the LDValue itself and parsed later by
                // resolveObjectFlag with the caller's class.
                LDValueType.OBJECT -> {
                    flagCache[key] = FlagValue.ObjectValue(flagValue)
                    prefetchObjectFlag(key)
                }

                else -> Unit /*NOOP*/
            }
        }
    }

    /**
     * Evaluates the key with false as fallback and discards the result.
     */
    private fun prefetchBooleanFlag(key: String) {
        client.boolVariationDetail(key, false)
    }

    /**
     * Evaluates the key with an empty fallback and discards the result.
     */
    private fun prefetchStringFlag(key: String) {
        client.stringVariationDetail(key, "")
    }

    private fun prefetchDoubleFlag(key: String) {
        client.g(key, 0.0)
    }

    /**
     * Evaluates the key with a null LDValue as fallback and discards the result.
     */
    private fun prefetchObjectFlag(key: String) {
        client.jsonValueVariationDetail(key, LDValue.ofNull())
    }

    private companion object
}
