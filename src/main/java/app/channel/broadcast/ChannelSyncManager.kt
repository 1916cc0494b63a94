/*
 * Keeps a cached copy of group channels in step with the server, one sync per list order. A paging
 * query sync fetches channels page by page and records which channel urls have been stored. A
 * changelog sync applies later updates and deletions. Until the completion flag in PrefsStore is
 * set, startChannelSync runs the query sync and the changelog sync for each order registered
 * through createChannelSync, each task on its own single-thread executor. Once the flag is set,
 * only the changelog sync for the stored completed order runs. Synced url sets, tokens and the
 * flag are kept in PrefsStore and read back at construction.
 */
package app.channel.broadcast

import android.util.Log
import channel.cache.GroupChannelCache
import changelog.ChangeLogResult
import changelog.ChangeLogSync
import changelog.ChannelSync
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.HiddenChannelFilter
import com.sendbird.android.collection.L_2
import com.sendbird.android.collection.UpdateAction
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.InternalLogLevel
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.stats.LocalCacheEvent
import com.sendbird.android.internal.stats.LocalCacheEventMeasuredOn
import com.sendbird.android.internal.stats.LocalCacheEventStat
import com.sendbird.android.internal.stats.StatCollectorManager
import app.sendbird.connection.ConnectionManager
import app.database.TokenHolder
import app.groupchannel.GroupChannelChangeLogsQuery
import app.groupchannel.GroupChannelListParams
import yc.h_2
import app.chat.log.Logger
import prefs.PrefsStore
import app.json.ExecutorProvider
import app.json.generateRequestId
import app.json.PerfTracer
import java.util.concurrent.ConcurrentHashMap

internal class ChannelSyncManager(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
    private val channelDataSource: GroupChannelCache,
    private val statCollectorManager: StatCollectorManager,
) : SyncRepository {

    /**
     * generateRequestId makes the id differ per instance, so register and remove on the shared
     * broadcaster only touch this manager's handler.
     */
    private val connectionHandlerId: String = "CSM_CONNECTION_HANDLER_ID_" + generateRequestId()

    // Lower bound for the limit of the sync query.
    private var minQueryLimit: Int = 40

    // Channel urls synced so far, per order.
    val syncedChannelUrls: MutableMap<GroupChannelListQueryOrder, Set<String>> = ConcurrentHashMap()

    /**
     * Per order, the sort data of the last synced channel in that order's sort. It is read through
     * getOldestSortData and written by updateOldestChannel and runQuerySync, all under the order's
     * lock from getOrderLock.
     */
    private val oldestChannelData: MutableMap<GroupChannelListQueryOrder, GroupChannelSortData> = ConcurrentHashMap()

    // One lock object per order, indexed by the order's numValue.
    private val orderLocks = GroupChannelListQueryOrder.values().map { Any() }

    /**
     * Holds one ChannelSync per order. startChannelSync iterates only this map, so an order is
     * synced only after a query for it has gone through createChannelSync.
     */
    private val channelSyncs: MutableMap<GroupChannelListQueryOrder, ChannelSync> = ConcurrentHashMap()
    /**
     * An order is added in startQuerySync before its task is submitted. It is removed in
     * runQuerySync's finally block, on a failed submit, or by stopQuerySync.
     */
    private val runningQuerySyncOrders: MutableSet<GroupChannelListQueryOrder> = ConcurrentHashMap.newKeySet()

    /**
     * Holds at most one changelog sync per order. runChangelogsSync removes the entry when it
     * ends, so a later startChangelogsSync builds a new one.
     */
    private var changeLogsSyncs: MutableMap<GroupChannelListQueryOrder, ChangeLogSync> = ConcurrentHashMap()

    init {
        PerfTracer.mark("csyncm1")
        // Runs at construction, so progress saved by an earlier instance is in memory before any
        // sync starts.
        loadSyncedChannelUrls()
        PerfTracer.mark("csyncm2")
    }

    override fun isSyncCompleted(): Boolean {
        // A flag that was never stored counts as not completed.
        return PrefsStore.getBoolean("KEY_CHANNEL_SYNC_COMPLETE") ?: false
    }

    override fun getOldestSortData(order: GroupChannelListQueryOrder): GroupChannelSortData? {
        // Uses the same per-order lock as every writer of oldestChannelData.
        return synchronized(getOrderLock(order)) {
            oldestChannelData[order]
        }
    }

    @Synchronized
    override fun startChannelSync(runChangeLogSync: Boolean) {
        Logger.log(
            PredefinedTag.CHANNEL_SYNC,
            InternalLogLevel.DEBUG to ">> ChannelSyncManager::startChannelSync(). useCache: " + context.isCachingEnabled + ", userId: " + context.currentUser?.h(),
            InternalLogLevel.INTERNAL to ">> ChannelSyncManager::startChannelSync(). useCache: " + context.isCachingEnabled + ", disabled: " + disabled + ", userId: " + context.currentUser?.h()
        )

        // With caching off, or the shared disabled flag set, both kinds of sync are torn down
        // instead of started.
        if (!context.isCachingEnabled || disabled) {
            clearSync()
            return
        }

        if (context.hasNoCurrentUser) {
            Logger.debug(PredefinedTag.CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            clearSync()
            return
        }

        // Registered before any sync starts, so a reconnect re-enters startChannelSync through the
        // handler.
        registerConnectionHandler()

        // The completed path needs both the flag and a stored order. If the flag is set but
        // GroupChannelListQueryOrder.a gives null, the else branch runs: startQuerySync then
        // returns early because the flag is set, but changelog syncs still start for every
        // registered order.
        val fastestOrder = getFastestCompletedOrder()
        if (isSyncCompleted() && fastestOrder != null) {
            if (runChangeLogSync) {
                startChangelogsSync(fastestOrder)
            }
        } else {
            for ((order, sync) in channelSyncs) {
                Logger.debug(PredefinedTag.CHANNEL_SYNC, "order: $order, channelSync running: $sync")
                // A query sync is started when its order is not marked running, or when it is
                // marked but sync.r() is false.
                if (!runningQuerySyncOrders.contains(order) || !sync.r()) {
                    startQuerySync(sync, order)
                }
                // Runs for every registered order, even one whose query sync was not restarted.
                // startChangelogsSync itself skips an order whose current changelog sync reports
                // p() as true.
                if (runChangeLogSync) {
                    startChangelogsSync(order)
                }
            }
        }
    }

    @Synchronized
    override fun clearSync() {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, ">> ChannelSyncManager::stopChannelSync(). sync done: " + isSyncCompleted())
        // Both kinds of sync are stopped and then the handler is removed, so a later reconnect
        // cannot start them again.
        stopQuerySync()
        stopChangelogsSync()
        removeConnectionHandler()
    }

    @Synchronized
    override fun createChannelSync(query: GroupChannelListQuery): ChannelSync {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, "createChannelSync. query order: " + query.y())
        // Built on a fresh query from createSyncQuery, which reuses the saved query token and the
        // raised limit for that order.
        val channelSync = ChannelSync(context, channelManager, createSyncQuery(query), "csm_" + query.y(), false).also {
            it.setCacheOnly(false)
        }
        val oldChannelSync = channelSyncs[query.y()]
        // The new sync replaces the stored one only when none exists or the stored one's r() is
        // false. Otherwise the caller still gets the new object, but startChannelSync will not run
        // it.
        if (oldChannelSync == null || !oldChannelSync.r()) {
            Logger.debug(PredefinedTag.CHANNEL_SYNC, "set new channelSync for order: " + query.y())
            channelSyncs[query.y()] = channelSync
        }
        return channelSync
    }

    override fun isSyncRunning(order: GroupChannelListQueryOrder): Boolean {
        // Only query syncs count here; a running changelog sync does not make this true.
        return runningQuerySyncOrders.contains(order).also {
            Logger.verboseFormatted("sync running in order $order : $it")
        }
    }

    override fun getSyncedChannelUrls(order: GroupChannelListQueryOrder): Set<String> {
        return syncedChannelUrls[order] ?: emptySet()
    }

    override fun getSyncCount(order: GroupChannelListQueryOrder): Int {
        // Gives 0 when no sync is registered for the order.
        return channelSyncs[order]?.count ?: 0
    }

    private fun loadSyncedChannelUrls() {
        // setSyncCompleted removes the saved url lists, so after completion syncedChannelUrls
        // starts empty.
        if (isSyncCompleted()) {
            Logger.debug(PredefinedTag.CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
            return
        }

        // The value is a comma-joined list, for example "a,b" gives {"a","b"}. An empty value is
        // skipped, because splitting it would give one empty url.
        PrefsStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() }?.let {
            val channelList = it.split(",")
            Logger.devFormatted(PredefinedTag.CHANNEL_SYNC, "last message : ${channelList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQueryOrder.LATEST_LAST_MESSAGE] = channelList.toSet()
        }
        PerfTracer.mark("csyncm2")

        PrefsStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.takeIf { it.isNotEmpty() }?.let {
            val channelList = it.split(",")
            Logger.devFormatted(PredefinedTag.CHANNEL_SYNC, "chronological : ${channelList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQueryOrder.CHRONOLOGICAL] = channelList.toSet()
        }
        PerfTracer.mark("csyncm3")

        PrefsStore.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.takeIf { it.isNotEmpty() }?.let {
            val channelList = it.split(",")
            Logger.devFormatted(PredefinedTag.CHANNEL_SYNC, "alpha: ${channelList.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL] = channelList.toSet()
        }

        // Each order's oldest data is recomputed under its own lock. An order with no url found in
        // the cache gets no entry.
        synchronized(getOrderLock(GroupChannelListQueryOrder.LATEST_LAST_MESSAGE)) { updateOldestChannel(GroupChannelListQueryOrder.LATEST_LAST_MESSAGE) }
        synchronized(getOrderLock(GroupChannelListQueryOrder.CHRONOLOGICAL)) { updateOldestChannel(GroupChannelListQueryOrder.CHRONOLOGICAL) }
        synchronized(getOrderLock(GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL)) { updateOldestChannel(GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL) }
    }

    private fun registerConnectionHandler() {
        // Only a reconnect triggers anything; every other connection event is ignored.
        context.connectionHandlerBroadcaster.register(connectionHandlerId, object : h_2 {
            override fun onStateReconnected() = startChannelSync()
            override fun onConnected(userId: String) = Unit
            override fun onDisconnected(userId: String) = Unit
            override fun onStateReconnecting() = Unit
            override fun onStateDisconnected() = Unit
        }, true)
    }

    private fun removeConnectionHandler() {
        context.connectionHandlerBroadcaster.remove(connectionHandlerId)
    }

    private fun startQuerySync(channelSync: ChannelSync, order: GroupChannelListQueryOrder) {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, ">> ChannelSyncManager::startQuerySync() order=" + order + ". syncCompleted: " + isSyncCompleted())
        // Returns before the order is marked running, so a completed sync never shows as running.
        if (isSyncCompleted()) {
            return
        }

        if (!syncedChannelUrls.containsKey(order)) {
            syncedChannelUrls[order] = mutableSetOf()
        }

        // Marked before submitting, so isSyncRunning is true at once and a repeated
        // startChannelSync will not start this order again while r() is true.
        runningQuerySyncOrders += order

        // Each call gets its own executor. shutdown() in finally stops it from taking further
        // tasks while the submitted one still runs.
        val executor = ExecutorProvider.newSingleThreadExecutor("csm-cse")
        try {
            executor.submit { runQuerySync(channelSync, this, order) }
        } catch (e: Exception) {
            Logger.devFormatted(PredefinedTag.CHANNEL_SYNC, "submit channelSync for $order error: ${Logger.throwableToString(e)}.")
            // On a failed submit, a fresh sync is registered for the same query and the order is
            // unmarked, so a later startChannelSync can try again.
            createChannelSync(channelSync.query)
            runningQuerySyncOrders -= order
        } finally {
            executor.shutdown()
        }
    }

    private fun stopQuerySync() {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, ">> ChannelSyncManager::stopQuerySync(). sync done: " + isSyncCompleted())
        // e() is called on each sync before the map is cleared. A query sync still finishing will
        // re-register a fresh ChannelSync from runQuerySync's finally block.
        for (value in channelSyncs.values) {
            value.e()
        }
        channelSyncs.clear()
        runningQuerySyncOrders.clear()
    }

    private fun startChangelogsSync(order: GroupChannelListQueryOrder) {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, "ChannelChangeLogsSync start: $order")
        val runningSync = changeLogsSyncs[order]
        // A stored sync whose p() is false is replaced by a new one.
        if (runningSync != null && runningSync.p()) {
            Logger.debug(PredefinedTag.CHANNEL_SYNC, "ChannelChangeLogsSync already running: $order")
            return
        }

        val changelogsSync = createChangelogsSync(order)
        changeLogsSyncs[order] = changelogsSync

        val executor = ExecutorProvider.newSingleThreadExecutor("csm-clse")
        try {
            executor.submit { runChangelogsSync(changelogsSync, order, this) }
        } catch (e: Exception) {
            Logger.devFormatted(
                PredefinedTag.CHANNEL_SYNC,
                "submit changelogsSync for $order  error: ${Logger.throwableToString(e)}."
            )
            // Dropping the entry lets the next startChangelogsSync build a new sync.
            changeLogsSyncs.remove(order)
        } finally {
            executor.shutdown()
        }
    }

    private fun stopChangelogsSync() {
        Logger.debug(
            PredefinedTag.CHANNEL_SYNC,
            ">> ChannelSyncManager::stopChangelogsSync(). sync done: " + isSyncCompleted()
        )

        // Same pattern as stopQuerySync: e() on each, then the map is emptied.
        changeLogsSyncs.values.forEach { it.e() }
        changeLogsSyncs.clear()
    }

    /**
     * Called from runQuerySync when an order's sync returns normally. Each call sets the flag and
     * overwrites the stored order with this one's numValue. It then drops the saved url lists,
     * which loadSyncedChannelUrls no longer reads, and stops all query syncs.
     */
    fun setSyncCompleted(order: GroupChannelListQueryOrder) {
        Logger.debug(PredefinedTag.CHANNEL_SYNC, ">> ChannelSyncManager::setSyncCompleted() order=$order")
        PrefsStore.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true)
        PrefsStore.putNumber("KEY_FASTEST_COMPLETED_ORDER", order.numValue)

        PrefsStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        PrefsStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        PrefsStore.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")

        stopQuerySync()
    }

    @Synchronized
    override fun updateSyncedChannels(order: GroupChannelListQueryOrder, addedChannelUrlList: List<String>?, deletedChannelUrlList: List<String>?) {
        val syncCompleted = isSyncCompleted()
        Logger.debug(PredefinedTag.CHANNEL_SYNC, "syncDone: $syncCompleted, order : $order, added : ${addedChannelUrlList?.size}")
        // Once the flag is set, url bookkeeping stops.
        if (syncCompleted) { return }

        // A copy is changed and the whole set is then put back, so a set already returned by
        // getSyncedChannelUrls does not change under its reader.
        val channelUrlSet = syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()
        addedChannelUrlList?.let { channelUrlSet += it }
        syncedChannelUrls[order] = channelUrlSet
        // Saved comma-joined under the order's getSyncedUrlsKey().
        PrefsStore.putString(order.getSyncedUrlsKey(), channelUrlSet.joinToString(","))

        // reset the oldest channel data once syncedChannelUrls are updated.
        synchronized(getOrderLock(order)) {
            updateOldestChannel(order)
        }
    }

    @Synchronized
    private fun applyChangelogs(order: GroupChannelListQueryOrder, result: ChangeLogResult) {
        val syncCompleted = isSyncCompleted()
        val updated = result.updatedUrls.size
        val deleted = result.deletedUrls.size
        Logger.debug(PredefinedTag.CHANNEL_SYNC, "syncDone: $syncCompleted, order : $order, updated: $updated, deleted: $deleted")
        // An empty result returns before anything else, so no lock work or persistence happens.
        if (updated == 0 && deleted == 0) {
            return
        }
        if (syncCompleted) { return }

        // Updated GroupChannels
        val updatedChannels = ArrayList<GroupChannel>()
        // Only urls that channelDataSource can return as a GroupChannel are kept.
        result.updatedUrls.forEach { url ->
            findChannel(url)?.let {
                updatedChannels.add(it)
            }
        }

        val oldest = getOldestSortData(order)

        // Each channel is grouped by the action L_2.a returns for its request. hasMore is always
        // true here because completed syncs returned above. isListEmpty is true when no query
        // token is saved for the order. The last lambda checks whether the channel's W() is
        // already in the synced set.
        val actions = updatedChannels
            .groupByTo(mutableMapOf()) { channel ->
                L_2.a(
                    ChannelUpdateRequest(
                        order = order,
                        channel = channel,
                        baseValue = oldest,
                        hasMore = !isSyncCompleted(),
                        isListEmpty = loadQueryToken(order).isNullOrEmpty(),
                        channelBelongsTo = { true },
                    ) { syncedChannelUrls[order]?.contains(it.W()) ?: false }
                )
            }

        // Channels grouped under any other action do not change the synced set.
        val addedChannels: List<GroupChannel> = actions[UpdateAction.ADD] ?: emptyList()
        // Deletions are applied as given, whether or not the urls are in the set.
        val deletedChannels: List<String> = result.deletedUrls

        // Example: the set {a,b} with c added and b deleted becomes {a,c}, which is saved as
        // "a,c".
        val channelUrlList = syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()
        channelUrlList += addedChannels.map { it.W() }
        channelUrlList -= deletedChannels.toSet()
        syncedChannelUrls[order] = channelUrlList
        PrefsStore.putString(order.getSyncedUrlsKey(), channelUrlList.joinToString(","))

        // reset initial value for oldest once syncedChannelUrls are updated.
        synchronized(getOrderLock(order)) {
            updateOldestChannel(order)
        }
    }

    /**
     * Not locked itself; every caller in this file holds the order's lock around it. It sorts the
     * synced channels with GroupChannel.j0.b for the order and its channelSortOrder and takes the
     * last one. Urls missing from the cache are skipped. If none remain, the previous entry is
     * kept, not cleared.
     */
    fun updateOldestChannel(order: GroupChannelListQueryOrder) {
        Logger.dev("setupOldestChannelComparisonData: $order, syncCompleted: ${isSyncCompleted()}")
        if (isSyncCompleted()) {
            return
        }

        val channels = syncedChannelUrls[order]?.mapNotNull { findChannel(it) } ?: emptyList()
        val oldestChannel = channels.sortedWith { o1, o2 -> GroupChannel.j0.b(o1, o2, order, order.channelSortOrder) }.lastOrNull()

        if (oldestChannel != null) {
            oldestChannelData[order] = GroupChannelSortData.fromChannel(oldestChannel)
            Logger.verboseFormatted("new oldest data for $order = ${oldestChannelData[order]}")
        }
    }

    private fun createChangelogsSync(order: GroupChannelListQueryOrder): ChangeLogSync {
        // Empty and frozen channels are included. Chat notifications follow a stored preference,
        // which is false when unset.
        val channelChangeLogsQuery = GroupChannelChangeLogsQuery().apply {
            includeEmpty = true
            includeFrozen = true
            includeChatNotification = PrefsStore.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
        }
        // The token is read from PrefsStore on each access, so it reflects the latest
        // saveChangelogToken for the order.
        val tokenHolder = object : TokenHolder {
            override val token: String? get() {
                return loadChangelogToken(order)?.apply {
                    Logger.debug(PredefinedTag.CHANNEL_SYNC, "lastToken order: $order, $this, syncCompleted: ${isSyncCompleted()}")
                }
            }

            override fun clearToken() {
                Logger.debug(PredefinedTag.CHANNEL_SYNC, "isChannelSyncCompleted: ${isSyncCompleted()}")
                saveChangelogToken(order, "")
            }

            // Read from context on each access, not fixed when the sync is created.
            override val expiresAt: Long get() {
                return context.expiryTime
            }
        }
        return ChangeLogSync(context, channelManager, channelChangeLogsQuery, tokenHolder, false).also {
            it.setCacheOnly(false)
        }
    }

    private fun createSyncQuery(query: GroupChannelListQuery): GroupChannelListQuery {
        // The token saved by runQuerySync for this order is passed to J below.
        val token = loadQueryToken(query.y()) ?: ""

        // The limit is at least minQueryLimit. A query whose s() is 20 syncs with 40; one with 100
        // keeps 100. Every hidden state and empty channels are included.
        val params = GroupChannelListParams(
            order = query.y(),
            includeEmpty = true,
            hiddenChannelFilter = HiddenChannelFilter.ALL,
            limit = maxOf(query.s(), minQueryLimit)
        ).apply {
            // Only these two orders carry extra settings from the preference or from query.u().
            when (query.y()) {
                GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> {
                    includeChatNotification = PrefsStore.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false
                }
                GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> {
                    metaDataOrderKeyFilter = query.u()
                }
                else -> Unit
            }
        }

        return GroupChannelListQuery(context, channelManager, params).also {
            it.J(token)
        }
    }

    private fun getOrderLock(order: GroupChannelListQueryOrder): Any {
        // numValue is the index into a list built from values(), so it must fall in 0 until
        // values().size.
        return orderLocks[order.numValue]
    }

    private fun loadQueryToken(order: GroupChannelListQueryOrder): String? {
        return PrefsStore.getString(order.syncedTokenKey)
    }

    private fun loadChangelogToken(order: GroupChannelListQueryOrder): String? {
        return PrefsStore.getString(order.changeLogTokenKey)
    }

    private fun saveQueryToken(order: GroupChannelListQueryOrder, token: String) {
        PrefsStore.putString(order.syncedTokenKey, token)
    }

    private fun saveChangelogToken(order: GroupChannelListQueryOrder, token: String) {
        PrefsStore.putString(order.changeLogTokenKey, token)
    }

    private fun findChannel(channelUrl: String): GroupChannel? {
        // A missing entry, or one that is not a GroupChannel, gives null.
        return channelDataSource.getChannel(channelUrl) as? GroupChannel
    }

    private fun getFastestCompletedOrder(): GroupChannelListQueryOrder? {
        // Null when nothing is stored; otherwise the number is passed to
        // GroupChannelListQueryOrder.a.
        return PrefsStore.getNumber("KEY_FASTEST_COMPLETED_ORDER")?.toInt()?.let {
            GroupChannelListQueryOrder.a(it)
        }
    }

    private fun logChannelSyncCacheStat(order: GroupChannelListQueryOrder) {
        Logger.dev("appendChannelSyncLocalCacheEventStat(order: $order, currentUser: ${context.currentUser?.h()})")
        // A stat is added only when there is a current user. Its count is getSyncCount for the
        // order.
        context.currentUser?.h()?.let { userId ->
            statCollectorManager.append(
                LocalCacheEventStat(
                    "",
                    0L,
                    LocalCacheEventMeasuredOn.CHANNEL_BACK_SYNC,
                    LocalCacheEvent.CACHE_FETCH,
                    getSyncCount(order),
                    order.value,
                    context.isCachingEnabled,
                    userId
                )
            )
        }
    }

    private fun logChangelogCacheStat(changeLogsResult: ChangeLogResult) {
        Logger.dev("appendChannelChangelogSyncLocalCacheEventStat(updated: ${changeLogsResult.updatedUrls.size}, deleted: ${changeLogsResult.deletedUrls.size})")
        context.currentUser?.h()?.let { userId ->
            val updatedCount: Int = changeLogsResult.updatedUrls.size
            val deletedCount: Int = changeLogsResult.deletedUrls.size
            // CACHE_HIT only when both lists are empty. For example, 2 updated and 1 deleted gives
            // CACHE_MISS with count 2 and "1".
            statCollectorManager.append(
                LocalCacheEventStat(
                    "",
                    0L,
                    LocalCacheEventMeasuredOn.CHANNEL_CHANGE_LOG_SYNC,
                    if (updatedCount + deletedCount == 0) LocalCacheEvent.CACHE_HIT else LocalCacheEvent.CACHE_MISS,
                    updatedCount,
                    deletedCount.toString(),
                    context.isCachingEnabled,
                    userId
                )
            )
        }
    }

    companion object {
        /**
         * Shared by all instances. When true, startChannelSync only clears.
         */
        private var disabled = false

        /**
         * Runs on the executor thread. In each callback the token is saved even after completion,
         * but channels are upserted and applied only before it.
         */
        private fun runChangelogsSync(changeLogsSync: ChangeLogSync, order: GroupChannelListQueryOrder, instance: ChannelSyncManager) {
            try {
                changeLogsSync.sync { result ->
                    Logger.debug(PredefinedTag.CHANNEL_SYNC, "channel changelogs callback. result: $result")
                    result.token?.let { token ->
                        instance.saveChangelogToken(order, token)
                    }
                    if (!instance.isSyncCompleted()) {
                        // The changed channels are stored first, so applyChangelogs finds them.
                        instance.channelDataSource.upsertChannels(result.updatedChannels)
                        instance.applyChangelogs(order, result)
                    }
                    // Logged for every callback result, whether or not changes were applied.
                    instance.logChangelogCacheStat(result)
                }
                Logger.debug(PredefinedTag.CHANNEL_SYNC, "ChannelChangeLogsSync done: $order")
            } catch (e: SendbirdException) {
                Logger.devFormatted(PredefinedTag.CHANNEL_SYNC, "ChannelChangeLogsSync interrupted: $order, e: $e")
                return
            } finally {
                // Runs on every exit, including a SendbirdException, so the order never stays
                // blocked by a finished sync.
                instance.changeLogsSyncs.remove(order)
            }
        }

        private fun runQuerySync(
            channelSync: ChannelSync,
            instance: ChannelSyncManager,
            order: GroupChannelListQueryOrder,
        ) {
            try {
                // For each non-empty page, the channels are stored, their urls are added and
                // persisted, and the token is saved. The oldest data is then set from the page's
                // last url. For example, urls [x,y,z] set it to z's cache entry.
                channelSync.sync { result ->
                    if (result.channelUrls.isNotEmpty()) {
                        // The fetched page is stored before its urls count as synced.
                        instance.channelDataSource.upsertChannels(result.channels)
                        instance.updateSyncedChannels(order, result.channelUrls, null)
                        instance.saveQueryToken(order, result.token)
                        (result.channelUrls.lastOrNull())?.let { oldestChannelUrl ->
                            synchronized(instance.getOrderLock(order)) {
                                // This write replaces the value updateSyncedChannels just
                                // computed, as long as the cache has an entry for that url.
                                instance.channelDataSource.getChannelCacheEntry(oldestChannelUrl)?.let {
                                    instance.oldestChannelData[order] = it
                                }
                            }
                        }
                    }
                    // Logged for every page, including empty ones.
                    instance.logChannelSyncCacheStat(order)
                }
                // Reached only when sync returns without throwing; a SendbirdException skips
                // completion.
                instance.setSyncCompleted(order)
                Logger.debug(PredefinedTag.CHANNEL_SYNC, "channelSync done: $order")
            } catch (e: SendbirdException) {
                Logger.debug(PredefinedTag.CHANNEL_SYNC, "channelSync interrupted: $order, e: ${Log.getStackTraceString(e)}")
            } finally {
                // Always re-registers a fresh sync for the same query and unmarks the order, so a
                // later startChannelSync can start it again unless completion was set.
                instance.createChannelSync(channelSync.query)
                instance.runningQuerySyncOrders.remove(order)
            }
        }
    }
}
