/*
 * Schedules per-channel message sync work on a fixed pool of worker threads that all pull from one
 * shared blocking queue. runSync keeps one runner per channel URL, adds the request to that runner
 * and queues the runner, and workers take runners from the queue and run them until the pool shuts
 * down or caching is turned off. startMessageSync rebuilds the pool when the requested worker
 * count changes and re-queues the requests still held by the old runners. stopRunLoop and
 * disposeChannel dispose runners and clear the map and the queue under the manager's lock.
 */
package app.message

import channel.cache.channelCache
import app.broadcast.Broadcastable
import app.broadcast.ListenerRegistry
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger.debug
import app.chat.log.Logger.devFormatted
import app.json.ExecutorProvider
import app.json.isActive
import app.json.shutdownNowAndAwait
import app.json.submitSafely
import app.notification2.applyToChannel
import app.sendbird.connection.ConnectionManager
import changelog.MessageSyncRequest
import changelog.MessageSyncResult
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.log.PredefinedTag.MESSAGE_SYNC
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.StatCollectorManager
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

internal class MessageSyncManager(
    private val appContext: ConnectionManager,
    private val channelManager: ChannelManager,
    private val statsCollector: StatCollectorManager,
    private val lifeCycleBroadcaster: ListenerRegistry<MessageSyncListener> = ListenerRegistry(false)
) :
    MessageSync2, Broadcastable<MessageSyncManager.MessageSyncListener> {

    /**
     * Null before the first start and after stopRunLoop; a worker count change replaces the whole
     * pool rather than resizing it.
     */
    private var workerPool: ExecutorService? = null
    /**
     * Worker count last applied; zero means stopped, so the next start with any positive count
     * rebuilds the pool.
     */
    private val workerLimit = AtomicInteger(0)
    /**
     * runSync offers a runner on every request, so the same runner can sit in this deque several
     * times and be run once per entry.
     */
    private val pendingRunners: BlockingQueue<MessageSyncRunner> = LinkedBlockingDeque()
    /**
     * At most one runner per channel URL, reused across requests until the channel is disposed or
     * the pool is rebuilt.
     */
    private val runnersByChannel: MutableMap<String, MessageSyncRunner> = ConcurrentHashMap()

    @Synchronized
    private fun restartWorkersIfDead() {
        if (!appContext.isCachingEnabled || disabled) return

        // Called from runSync before queuing, so a request arriving after the pool was shut down
        // starts it again through startRunLoop.
        if ((workerPool == null || !workerPool!!.isActive())) {
            debug(MESSAGE_SYNC, "restarting sync")
            startRunLoop()
        }
    }

    private fun workerLoop(idx: Int, worker: ExecutorService) {
        debug(MESSAGE_SYNC, "running worker#$idx.")
        // take() blocks while the queue is empty; shutdownNowAndAwait interrupts it, the catch
        // below swallows that, and the loop condition then ends the thread.
        while (worker.isActive() && appContext.isCachingEnabled) {
            debug(MESSAGE_SYNC, "worker#$idx waiting...")
            var runner: MessageSyncRunner? = null
            try {
                runner = pendingRunners.take()
                debug(MESSAGE_SYNC, "worker#$idx take $runner, remaining queueSize: ${pendingRunners.size}")
                runner.run()
                debug(MESSAGE_SYNC, "worker#$idx run done for $runner")
            } catch (t: Exception) {
                debug(MESSAGE_SYNC, "worker#$idx interrupted $runner")
            }
        }
        debug(MESSAGE_SYNC, "finished worker#$idx")
    }

    /**
     * The worker count is capped at four: a maxApiCall of 10 gives 4 workers, a maxApiCall of 2
     * gives 2.
     */
    override fun startRunLoop() = startMessageSync(
        min(
            appContext.statsCollector.maxApiCall,
            4
        )
    )

    @Synchronized
    fun disposeChannel(channelUrl: String) {
        debug(MESSAGE_SYNC, "dispose $channelUrl")
        // The matching runners are collected first so they can be disposed before they are removed
        // from the live queue.
        val channelRunners = pendingRunners.filter { it.channelUrl == channelUrl }
        channelRunners.forEach { it.dispose() }
        pendingRunners.removeAll(channelRunners)

        // Dropping the map entry makes the next runSync for this URL create a new runner.
        runnersByChannel.remove(channelUrl)?.run { dispose() }
    }

    @Synchronized
    fun startMessageSync(maxApiCall: Int) {
        debug(MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). maxApiCall: $maxApiCall")
        devFormatted(MESSAGE_SYNC, "MessageSyncManager::startMessageSync(). disabled: $disabled")
        if (!appContext.isCachingEnabled || disabled) {
            stopRunLoop()
            return
        }

        if (appContext.hasNoCurrentUser) {
            debug(MESSAGE_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            stopRunLoop()
            return
        }

        // While the cache flags that it is being emptied, syncing stays stopped until a later
        // start call.
        if (channelManager.channelCache.getEmptyingFlag().get()) {
            debug(MESSAGE_SYNC, "reducing db size. will start when done")
            stopRunLoop()
            return
        }

        // getAndSet stores the new count before the checks below; for example, a limit of 4
        // followed by a call with 4 returns here and leaves the running pool untouched.
        if (workerLimit.getAndSet(maxApiCall) == maxApiCall) {
            debug(MESSAGE_SYNC, "same number of workers")
            return
        }

        if (maxApiCall <= 0) {
            stopRunLoop()
            return
        }

        // Requests are copied out before the runners are disposed, so the new pool can run them
        // again after the rebuild.
        val oldRunners = runnersByChannel.values.flatMap { it.messageSyncParamsQueue }
        runnersByChannel.values.forEach { it.dispose() }
        runnersByChannel.clear()
        pendingRunners.clear()

        // The old workers are interrupted and awaited before the new pool starts, so both pools
        // never take from the queue at once.
        workerPool?.shutdownNowAndAwait()
        // Each of the maxApiCall threads runs exactly one long-lived workerLoop.
        workerPool =
            (ExecutorProvider.newFixedThreadPool(
                maxApiCall,
                "msm-mse"
            )).also { worker ->
                (0 until maxApiCall).forEach { n -> worker.submitSafely { workerLoop(n, worker) } }
            }

        // Re-queue the params of the previous runners on the new workers.
        oldRunners.forEach { params ->
            runSync(params) { recordBackSyncStat(params, this, it) }
        }
    }

    @Synchronized
    override fun stopRunLoop() {
        debug(MESSAGE_SYNC, "MessageSyncManager::stopMessageSync")
        // Resetting to zero ensures the next startMessageSync is never treated as the same count
        // and always builds a new pool.
        workerLimit.set(0)
        runnersByChannel.values.forEach { runner ->
            runner.dispose()
        }
        runnersByChannel.clear()
        pendingRunners.clear()
        workerPool?.shutdownNowAndAwait()
        workerPool = null
    }

    @Synchronized
    override fun runSync(params: MessageSyncRequest, runLoopHandler: BaseSync.a_2<MessageSyncResult>?) {
        // A null result from applyToChannel counts as not excluded.
        val isExcluded = params.channel.applyToChannel { groupChannel -> groupChannel.g2() } ?: false
        if (!appContext.isCachingEnabled || !params.channel.g0() || isExcluded) return
        debug(MESSAGE_SYNC, "MessageSyncManager:run=$params")
        restartWorkersIfDead()

        val channelUrl = params.channel.W()
        (runnersByChannel[channelUrl] ?: run {
            debug(MESSAGE_SYNC, "creating new runner")
            MessageSyncRunner(
                appContext,
                channelManager,
                params.channel.W(),
                params.channel.D(),
                lifeCycleBroadcaster
            ).also { newRunner ->
                newRunner.onSyncEvent(null)
                newRunner.setSyncCallback(runLoopHandler)
                runnersByChannel[channelUrl] = newRunner
            }
        }).apply {
            addParams(params)
            // The deque has no bound, so offer always succeeds here.
            pendingRunners.offer(this)
        }
    }

    /**
     * Not synchronized itself; each disposeChannel call takes the manager's lock separately.
     */
    override fun removeChannels(channelUrls: Collection<String>) {
        if (channelUrls.isEmpty()) return
        debug(MESSAGE_SYNC, "dispose ${channelUrls.size} channels")
        channelUrls.forEach { disposeChannel(it) }
    }

    interface MessageSyncHandle

    interface MessageSyncListener {
        fun onSyncError(
            messageSyncRunner: MessageSyncRunner,
            params: MessageSyncRequest,
            exception: Exception?
        )

        fun onSyncRun(messageSyncRunner: MessageSyncRunner, params: MessageSyncRequest)
    }

    override fun register(key: String, listener: MessageSyncListener, isInternal: Boolean) {
        lifeCycleBroadcaster.register(key, listener, isInternal)
    }

    override fun remove(key: String): MessageSyncListener? = lifeCycleBroadcaster.remove(key)

    override fun unregister(listener: MessageSyncListener) = lifeCycleBroadcaster.unregister(listener)

    override fun removeByIdentity(listener: MessageSyncListener): MessageSyncListener? = lifeCycleBroadcaster.removeByIdentity(listener)

    companion object {
        // Shared by every instance; startMessageSync and restartWorkersIfDead both return early
        // while it is true.
        private var disabled = false
        private var maxWorkerCount = 100

        @Suppress("MemberVisibilityCanBePrivate")
        fun getMaxWorkerCount() = maxWorkerCount

        // Appends one back-sync cache-fetch event for the channel each time a re-queued request
        // reports a result.
        private fun recordBackSyncStat(
            params: MessageSyncRequest,
            manager: MessageSyncManager,
            result: MessageSyncResult
        ) {
            manager.statsCollector.append(
                LocalCacheEventStat(
                    params.channel.W(),
                    -1L,
                    LocalCacheEventMeasuredOn.BACK_SYNC,
                    LocalCacheEvent.CACHE_FETCH,
                    1,
                    MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API.name,
                    true,
                    null
                )
            )
        }
    }

}
