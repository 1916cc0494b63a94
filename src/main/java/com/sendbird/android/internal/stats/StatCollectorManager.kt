/*
 * Collects statistic events, saves each on a single worker thread into one of three
 * per-config-type collectors, and uploads batches through a shared flush callback. A state machine
 * driven by connection commands decides whether stats are dropped, only stored, or also uploaded.
 * Login info sets that state, the allowed stat types and the per-type upload configs.
 * Authentication then sends any pending stats. A consecutive-failure counter can stop uploads by
 * switching to COLLECT_ONLY.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import stats.collector.DailyStatRepository
import stats.collector.DefaultStatRepository
import stats.collector.NotificationStatRepository
import stats.collector.StatCollectorContract
import stats.collector.StatCollectorContractImpl
import app.command.Command
import app.command2.LoginCommand2
import connection.event.AuthenticatedCommand
import connection.event.ConnectingEvent
import connection.event.LoggedInEvent
import connection.event.LogoutEvent
import app.sendbird.connection.ConnectionManager
import event.dispatch.CommandListener
import app.chat.log.Logger
import login.LoginInfo
import request.DefaultStatRequest
import request.NotificationStatRequest
import push.NotificationSettings
import app.json.ApiResponse
import app.json.ExecutorProvider
import app.json.FutureUtil
import app.json.submitSafely
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * allowedStatTypes starts as every type listed in statTypesByName. The only mutation shown,
 * updateAllowedTypes, replaces its contents on the worker thread.
 */
class StatCollectorManager internal constructor(
    private val context: ConnectionManager,
    private val allowedStatTypes: MutableSet<StatType> =
        statTypesByName.values.flatten().toMutableSet()
) : CommandListener {
    /**
     * Only ENABLED lets this class start or accept uploads. Every state is still passed to the
     * collectors through saveStat and onStatStatusChanged.
     */
    enum class State {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY
    }

    private var statListener: ((BaseStat) -> Unit)? = null
    /**
     * When set, this callback replaces the network request in onStatFlushed, and its result feeds
     * the same retry and state handling.
     */
    private var flushHandler: ((List<BaseStat>) -> ApiResponse<JsonObject>?)? = null
    /**
     * One thread runs all repository loading, saving, type filtering and state propagation, so
     * these steps never overlap.
     */
    private val executor = ExecutorProvider.createSingleThreadExecutor("st-bw")

    private val applicationContext: Context get() = context.context

    private val retryCount = AtomicInteger()

    private var state = State.PENDING

    /**
     * All three collectors use onStatFlushed as their upload callback. Only DAILY passes the extra
     * true flag.
     */
    private val statCollectors: Map<StatConfigType, StatCollectorContract> = mapOf(
        StatConfigType.DAILY to StatCollectorContractImpl(
            StatConfigType.DAILY,
            DailyStatRepository(applicationContext),
            this::onStatFlushed,
            true
        ),
        StatConfigType.DEFAULT to StatCollectorContractImpl(
            StatConfigType.DEFAULT,
            DefaultStatRepository(applicationContext),
            this::onStatFlushed
        ),
        StatConfigType.NOTIFICATION to StatCollectorContractImpl(
            StatConfigType.NOTIFICATION,
            NotificationStatRepository(applicationContext),
            this::onStatFlushed
        )
    )

    /**
     * DAILY gets a minimum interval of one day (86400 seconds). applyLoginInfo may replace any of
     * these entries.
     */
    private val statConfigs = mutableMapOf(
        StatConfigType.DEFAULT to k_2(),
        StatConfigType.DAILY to k_2(minIntervalSeconds = TimeUnit.DAYS.toSeconds(1)),
        StatConfigType.NOTIFICATION to k_2()
    )

    init {
        // Prepare every collector's repository on the worker thread.
        executor.submitSafely {
            statCollectors.values.forEach {
                (it as StatCollectorContractImpl).repository.loadPendingStats()
            }
        }
    }

    /**
     * This is synchronized with setState, so the state check and any switch to COLLECT_ONLY cannot
     * interleave with a concurrent state change.
     */
    @Synchronized
    private fun onStatFlushed(stats: List<BaseStat>): ApiResponse<JsonObject> {
        Logger.debug(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")

        if (state != State.ENABLED) {
            return ApiResponse.Failure(
                SendbirdException(
                    "The upload request failed due to the state is not enabled",
                    800220
                )
            )
        }

        // Stop uploading once too many attempts have failed in a row.
        if (retryCount.get() > 20) {
            // For example, after 21 consecutive failures retryCount is 21, so the next call
            // switches to COLLECT_ONLY and uploads nothing.
            setState(State.COLLECT_ONLY)
            return ApiResponse.Failure(
                SendbirdException(
                    "The upload request failed due to the retry count being exceeded.",
                    800270
                )
            )
        }

        // The request kind comes from the first stat alone, so stats must be non-empty, or first()
        // throws. Each batch comes from one config-type collector.
        val request = when (stats.first().type.statConfigType) {
            StatConfigType.NOTIFICATION ->
                NotificationStatRequest(context.appId, stats.map { it.toJson() })

            else ->
                DefaultStatRequest(context.appId, stats.map { it.toJson() })
        }

        // Blocks the calling thread until the queued request's Future completes.
        val response =
            flushHandler?.invoke(stats) ?: context.requestQueue.send(request).get()

        // Every failure counts toward the retry cap, and any non-failure resets it. Code 403200
        // additionally stops uploads.
        if (response is ApiResponse.Failure) {
            if (response.exception.code == 403200) {
                setState(State.COLLECT_ONLY)
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }
        return response
    }

    private fun sendStatsIfPossible(
        statConfig: k_2,
        statCollector: StatCollectorContract,
        fromAuth: Boolean = true,
        delayMs: Long? = null
    ) {
        Logger.debug(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        // Outside ENABLED no upload is attempted. A snapshot of allowedStatTypes is passed, so
        // later changes to the set do not affect this call.
        if (state != State.ENABLED) return
        statCollector.trySendStats(
            statConfig,
            allowedStatTypes.toSet(),
            fromAuth,
            delayMs
        )
    }

    /**
     * Falls back to a default k_2 if the type has no entry.
     */
    private fun getStatConfig(type: StatConfigType): k_2 = statConfigs[type] ?: k_2()

    fun onAuthenticated() {
        Logger.devFormatted("onAuthenticated. state: $state")
        executor.submitSafely { sendAllPendingStats() }
    }

    @Synchronized
    fun setState(value: State) {
        // Collectors are notified only on an actual change, so setting the same state again does
        // nothing extra.
        val modified = state != value
        state = value
        if (modified) {
            notifyStateChanged(value)
        }
    }

    internal fun append(stat: BaseStat): Future<Boolean> {
        Logger.devFormatted("append(stat: $stat) state: $state")
        statListener?.invoke(stat)
        // The listener has already seen the stat even when it is dropped here.
        if (stat is LocalCacheEventStat && !context.isCachingEnabled) {
            Logger.devFormatted("ignoring local cache event stat because useLocalCache is false.")
            return FutureUtil.completed(false)
        }
        // When submission yields no future, the caller gets an already-completed false.
        return executor.submitSafely { appendOnWorker(stat) } ?: FutureUtil.completed(false)
    }

    private fun appendOnWorker(stat: BaseStat): Boolean {
        Logger.devFormatted("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
        if (stat.type !in allowedStatTypes) return false

        val statCollector = statCollectors[stat.type.statConfigType] ?: return false
        val result = statCollector.saveStat(state, stat)
        Logger.devFormatted("append to repo: ${statCollector.repository::class.java.simpleName}, appended: $result")
        if (result) {
            // After a successful save, an upload is tried right away with fromAuth false and zero
            // delay.
            sendStatsIfPossible(getStatConfig(stat.type.statConfigType), statCollector, false, 0L)
        }
        return result
    }

    private fun sendAllPendingStats() {
        if (state != State.ENABLED) return
        for (type in statCollectors.keys) {
            val statConfig = getStatConfig(type)
            statCollectors[type]?.let {
                sendStatsIfPossible(statConfig, it)
            }
        }
    }

    fun destroy() {
        Logger.devFormatted("destroy")
        // The worker is stopped before the collectors are destroyed, so queued tasks that have not
        // started never run.
        executor.shutdownNow()
        statCollectors.values.forEach {
            it.destroy()
        }
    }

    fun applyLoginInfo(loginInfo: LoginInfo) {
        val appInfo = loginInfo.pushSettings

        // An empty or null allowedNotification wins over isPushEnabled. For example, push enabled
        // with an empty list still gives DISABLED.
        setState(
            when {
                appInfo.allowedNotification.isNullOrEmpty() -> State.DISABLED
                appInfo.isPushEnabled -> State.ENABLED
                else -> State.COLLECT_ONLY
            }
        )
        retryCount.set(0)
        // The type update is queued on the worker, after any earlier queued appends.
        executor.submitSafely { updateAllowedTypes(appInfo) }

        for (type in statConfigs.keys) {
            // Only types already present in statConfigs are updated, each looked up by its value
            // key.
            loginInfo.logPublishConfig[type.value]?.also { statConfigs[type] = it }
        }
    }

    private fun updateAllowedTypes(appInfo: NotificationSettings) {
        allowedStatTypes.clear()
        // Names not present in statTypesByName are ignored. Each known name expands to its list of
        // stat types.
        allowedStatTypes.addAll(appInfo.allowedNotification.orEmpty().intersect(statTypesByName.keys)
            .mapNotNull { statTypesByName[it] }
            .flatten())
        statCollectors.entries.forEach { (_, statCollector) ->
            statCollector.allowStatTypes(allowedStatTypes)
        }
    }

    private fun notifyStateChanged(value: State) {
        // Collectors learn of the new state asynchronously, in order with other worker tasks.
        executor.submitSafely { applyStateToCollectors(value) }
    }

    private fun applyStateToCollectors(value: State) {
        statCollectors.entries.forEach { (type, statCollector) ->
            statCollector.onStatStatusChanged(value, getStatConfig(type))
        }
    }

    override fun handleCommand(command: Command, completionHandler: () -> Unit) {
        when (command) {
            is ConnectingEvent -> setState(State.PENDING)

            is AuthenticatedCommand -> {
                // Login info is applied first, so state is set synchronously before
                // onAuthenticated queues the pending send.
                if (command is LoggedInEvent) applyLoginInfo(command.loginInfo)
                onAuthenticated()
            }

            is LoginCommand2.LoginSuccessCommand -> {
                applyLoginInfo(command.loginInfo)
            }

            is LogoutEvent -> setState(State.DISABLED)
        }
        // The completion handler runs for every command, including ones not handled here.
        completionHandler()
    }
}
