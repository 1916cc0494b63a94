/*
 * Loads group channels page by page, either straight from the server query when caching is off or
 * from the local channel cache while a background channel sync fills it. The cache path polls with
 * short sleeps, merging and sorting results until enough synced channels exist, the sync finishes,
 * or the network drops. The W() values of channels already handed out are kept in
 * loadedChannelUrls, so later pages skip them; updateChannels keeps that set in step with outside
 * changes. requestChangeLogs runs a ChangeLogSync on the executor and reports through Handler2.
 * Construction starts the cache sync when caching is enabled, and dispose clears the set and stops
 * the change-log work and executor.
 */
package app.channel.broadcast

import channel.cache.channelCache
import app.chat.log.Logger
import app.database.TokenHolder
import app.groupchannel.GroupChannelChangeLogsQuery
import app.json.Either
import app.json.ExecutorProvider
import app.json.submitSafely
import app.sendbird.connection.ConnectionManager
import changelog.ChangeLogResult
import changelog.ChangeLogSync
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.collection.L_2
import com.sendbird.android.collection.UpdateAction
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutorService

/**
 * Queries [GroupChannel] from cache and server, returning channels in the
 * order of the query.
 */
internal class ChannelRepository(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
    query: GroupChannelListQuery,
    private val runChangeLogSync: Boolean = true,
) {
    /**
     * The constructor argument is replaced by the result of c(includeEmpty = true), and every
     * later call in this class uses this field rather than the argument.
     */
    val query: GroupChannelListQuery = query.c(includeEmpty = true)

    /**
     * Holds the W() values of channels already returned or reported through updateChannels;
     * loadFromCache drops any cached channel whose W() is in this set, so one channel is not
     * returned on two pages.
     */
    private val loadedChannelUrls = mutableSetOf<String>()

    /**
     * Only requestChangeLogs submits work here, and dispose calls shutdownNow on it.
     */
    private val executor: ExecutorService = ExecutorProvider.newExecutor("cr-clse")

    /**
     * Assigning a new value first calls e() on the previous instance, so both replacing and
     * clearing the field always make that call on the old one.
     */
    private var changeLogSync: ChangeLogSync? = null
        set(value) {
            field?.e()
            field = value
        }

    init {
        Logger.debug("useCache: ${context.isCachingEnabled}")
        if (context.isCachingEnabled) {
            startChannelSync()
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; while it is true,
         * startChannelSync returns before touching the cache.
         */
        private var syncDisabled = false

        /**
         * Sort comparator for load: it hands both channels, plus y() and that value's
         * channelSortOrder, to GroupChannel.b.
         */
        private fun compareChannels(
            repository: ChannelRepository,
            channel: GroupChannel,
            other: GroupChannel,
        ): Int = GroupChannel.b(
            channel,
            other,
            repository.query.y(),
            repository.query.y().channelSortOrder
        )
    }

    /**
     * A ChannelSync for this query is created and enabled only while the cache reports sync as
     * incomplete, but the cache is asked to start syncing in either case, passing
     * runChangeLogSync.
     */
    private fun startChannelSync() {
        Logger.debug(
            "startChannelSync. disabled: $syncDisabled, syncCompleted: ${channelManager.channelCache.isSyncCompleted()}"
        )

        if (syncDisabled) {
            return
        }

        if (channelManager.channelCache.isSyncCompleted().not()) {
            channelManager.channelCache.createChannelSync(query).setEnabled(true)
        }
        channelManager.channelCache.startChannelSync(runChangeLogSync)
    }

    /**
     * The set is cleared and the change-log sync is released before the executor is stopped with
     * shutdownNow.
     */
    fun dispose() {
        Logger.debug(">> ChannelRepository::dispose()")
        loadedChannelUrls.clear()
        changeLogSync?.e()
        changeLogSync = null
        executor.shutdownNow()
    }

    @Synchronized
    fun load(
        oldestChannel: GroupChannel?
    ): Pair<Boolean, List<GroupChannel>> {
        // On this path the result of H(true) is returned with m() as the flag, and
        // loadedChannelUrls is left unchanged.
        if (context.isCachingEnabled.not()) {
            Logger.debug(">> ChannelRepository::load() from API")
            val channels = query.H(true)
            return query.m() to channels
        }

        Logger.debug(">> ChannelRepository::load() from cache")
        val channels = mutableListOf<GroupChannel>()
        var hasMore = false
        var loopCount = 1
        var networkConnected = false
        var shouldLoadNext: Boolean
        do {
            // After the first pass, the last element of the sorted list replaces oldestChannel as
            // the cursor passed to loadFromCache.
            val channelsOldest = channels.lastOrNull() ?: oldestChannel
            val isSyncCompleted = channelManager.channelCache.isSyncCompleted()
            val (hasMoreLocal, localResults) = loadFromCache(channelsOldest, isSyncCompleted)
            hasMore = hasMoreLocal
            channels.addAll(localResults)
            channels.sortWith { channel, other -> compareChannels(this, channel, other) }

            networkConnected = context.isNetworkConnected
            // Polling continues only while all three conditions hold: the sync is incomplete,
            // fewer than query.s() channels have been gathered, and the network is connected.
            shouldLoadNext = isSyncCompleted.not()
                && channels.size < query.s()
                && networkConnected
            loopCount++

            Logger.devFormatted(
                "++ loop count=$loopCount, hasMore=$hasMore, channelsSize=${channels.size}, isSyncCompleted=$isSyncCompleted, " +
                    "networkConnected=$networkConnected, shouldLoadNext=$shouldLoadNext, syncRunning: ${channelManager.channelCache.isSyncRunning(query.y())}"
            )

            if (shouldLoadNext) {
                // If no sync is running for this order, the sync is restarted and whatever has
                // been gathered is returned with hasMore true; an empty result throws error 800220
                // instead.
                if (channelManager.channelCache.isSyncRunning(query.y()).not()) {
                    Logger.debug("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.")
                    startChannelSync()

                    if (channels.isEmpty()) {
                        throw SendbirdException("Failed to retrieve channels.", 800220)
                    }

                    return true to channels
                }

                val channelSyncCount = channelManager.channelCache.getSyncCount(query.y())

                // When query.l() is true and this order has synced at least once, the method tries
                // the server query instead; if it fails, the exception is only logged and polling
                // goes on.
                if (query.l() && channelSyncCount > 0) {
                    Logger.debug(">> ChannelRepository::load() query has filter and channel synced more than once(count: $channelSyncCount). trying to fetch channels by API.")
                    try {
                        val apiResults = query.H(true)
                        loadedChannelUrls.addAll(apiResults.map { it.W() })
                        return query.m() to apiResults
                    } catch (exception: SendbirdException) {
                        Logger.debug("Failed to fetch channels by API. $exception")
                    }
                }

                // Waits 500 ms before the next pass so the background sync can add more channels.
                Thread.sleep(500)

                // loopCount starts at 1 and goes up once per pass, so this check first passes
                // after the 20th pass (loopCount 21), after about 10 s of sleeping.
                if (loopCount > 20) {
                    if (channels.isEmpty()) {
                        throw SendbirdException("Failed to retrieve channels ($loopCount).", 800220)
                    }

                    return true to channels
                }
            }
        } while (shouldLoadNext)

        // hasMore is also reported as true when the network is down, so callers can ask again
        // later.
        loadedChannelUrls.addAll(channels.map { it.W() })
        return (hasMore || networkConnected.not()) to channels
    }

    fun loadFromCache(
        oldestChannel: GroupChannel?,
        isSyncCompleted: Boolean,
    ): Pair<Boolean, List<GroupChannel>> {
        Logger.debug(
            ">> ChannelRepository::loadFromCache() oldest: (${oldestChannel?.W()}, ${oldestChannel?.U()}), syncCompleted: $isSyncCompleted"
        )

        // Channels are read from the cache starting at oldestChannel, and those already handed out
        // are removed in the next steps.
        val loadedChannels = channelManager.channelCache.loadChannelsWithoutMemCache(query, base = oldestChannel)

        val loadedChannelUrlSet = loadedChannelUrls

        val filteredChannel = loadedChannels.filter { it.W() !in loadedChannelUrlSet }
        Logger.debug(">> ChannelRepository::loadFromCache() loadedCount: ${loadedChannels.size}, duplicateRemoved: ${filteredChannel.size}, limit: ${query.s()}")

        // Once sync is complete, every unseen channel qualifies; otherwise only channels in the
        // synced set that L_2.a places in the ADD group against the oldest synced sort data are
        // kept.
        val uFilteredChannel = if (isSyncCompleted) {
            filteredChannel
        } else {
            // Keep only channels which are already synced with the server.
            val syncedChannels = channelManager.channelCache.channelSyncManager
                .getSyncedChannelUrls(query.y())
            val syncedFilteredChannels = filteredChannel.filter { it.W() in syncedChannels }
            Logger.debug("duplicateRemoved: ${filteredChannel.size}, syncedChannels: ${syncedFilteredChannels.size}")

            val oldestSortData = channelManager.channelCache.getOldestSortData(query.y())
            Logger.debug("oldestSyncedSortComparisonData: $oldestSortData")
            // Channels are grouped by the L_2.a result and only the ADD group is kept; with no
            // such group, or with no oldest sort data, the result is empty.
            oldestSortData?.let { sortData ->
                syncedFilteredChannels
                    .groupBy {
                        L_2.a(
                            ChannelUpdateRequest(
                                order = query.y(),
                                channel = it,
                                baseValue = sortData,
                                hasMore = true,
                                isListEmpty = loadedChannelUrls.isEmpty(),
                                channelBelongsTo = { query.a(it) },
                                containsChannel = { it.W() in loadedChannelUrls },
                            )
                        )
                    }
                    .entries.firstNotNullOfOrNull { (entry, list) ->
                        when (entry) {
                            UpdateAction.ADD -> list
                            else -> null
                        }
                    } ?: emptyList()
            } ?: emptyList<GroupChannel>().also { Logger.debug("oldest comparison data null") }
        }

        Logger.debug("++ filteredChannel size: ${uFilteredChannel.size}, limit: ${query.s()}")

        // Each channel is written to the cache and read back, so the returned object is the cached
        // instance; any channel not found after the write is dropped.
        val channels = mutableListOf<GroupChannel>()
        uFilteredChannel.forEach { channel ->
            channelManager.channelCache.updateChannel(channel)
            val channelInCache = channelManager.channelCache.getChannelFromCache(channel.W()) as? GroupChannel

            if (channelInCache != null) {
                channels.add(channelInCache)
            }
        }

        if (channels.isEmpty()) {
            // With nothing to return, hasMore is true only while sync is still incomplete, which
            // lets load keep polling.
            return isSyncCompleted.not() to emptyList()
        }

        // Takes at most query.s() channels from the front: with s() = 20, 35 channels give indices
        // 0 to 19, and 7 channels give all 7.
        val targetRange = query.s().let { limit ->
            0 until minOf(limit, channels.size)
        }
        val results = channels.subList(targetRange.first, targetRange.last + 1)
        // hasMore is false only when the page is short and sync is complete; for example, 7
        // results with s() = 20 give false once synced and true before.
        val hasMore = if (results.size < query.s() && isSyncCompleted) {
            false
        } else {
            true
        }

        Logger.debug("++ results.size=${results.size}, isSyncCompleted=$isSyncCompleted, hasMore=$hasMore")
        return hasMore to results
    }

    fun requestChangeLogs(
        tokenDataSource: TokenHolder,
        handler: Handler2?,
    ) {
        Logger.debug(">> ChannelRepository::requestChangeLogs()")

        // Assigning a new ChannelSync runs the setter, which releases any previous instance; its
        // query is built from this query with includeEmpty forced to true.
        changeLogSync = ChangeLogSync(
            context,
            channelManager,
            GroupChannelChangeLogsQuery.from(query).apply { includeEmpty = true },
            tokenDataSource,
            true,
        )

        // Results reach the handler as Either.Left and a SendbirdException as Either.Right; with a
        // null handler both are dropped.
        executor.submitSafely {
            try {
                changeLogSync?.sync { result -> notifyChangeLogResult(result, handler) }
            } catch (e: SendbirdException) {
                Logger.devThrowable(e)
                handler?.onResult(Either.Right(e))
            }
        }
    }

    fun updateChannels(
        updateAction: UpdateAction,
        channels: List<String>,
    ) {
        // ADD and DELETE keep the set of handed-out channels matching outside changes; every other
        // action is ignored.
        when (updateAction) {
            UpdateAction.ADD -> loadedChannelUrls.addAll(channels)
            UpdateAction.DELETE -> loadedChannelUrls.removeAll(channels)
            else -> Unit
        }
    }

    private fun notifyChangeLogResult(
        result: ChangeLogResult,
        handler: Handler2?,
    ): Unit? = handler?.onResult(Either.Left(result))

    /**
     * Callback for requestChangeLogs: Left carries a change-log result and Right a failure.
     */
    interface Handler2 {
        fun onResult(result: Either<ChangeLogResult, SendbirdException>)
    }
}
