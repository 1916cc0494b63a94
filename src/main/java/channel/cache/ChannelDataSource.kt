/*
 * Keeps channel objects in an in-memory ConcurrentHashMap keyed by each channel's W() value,
 * backed by a ChannelDao that is reached only through the runDbJob and addDbJobForced jobs of
 * BaseDataSource. Reads check memory first and, where allowed, fall back to the database under a
 * lock. Writes go through updateChannel, which either stores a new instance or merges the incoming
 * one's JSON into the instance already cached, so callers get the cached object back.
 * ChannelUpsertMode chooses between memory, database, or both, and database writes happen only
 * when a0() is true and caching is enabled. One ReentrantLock serialises creation, database
 * fallback and upserts, and its reentrancy lets the batch methods call the single-item ones while
 * holding it.
 */
package channel.cache

import app.broadcast.Broadcastable
import app.broadcast.ListenerRegistry
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelUpsertMode
import app.sendbird.connection.ConnectionManager
import dao.ChannelDao
import app.notification2.applyToChannel
import app.json.getBooleanOrDefault
import app.json.getStringOrNull
import app.chat.log.Logger
import app.channel.broadcast.GroupChannelSortData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * channelFactory builds a brand-new instance only when createChannel finds nothing cached, and
 * broadcaster carries the onChannelUpdated and onChannelRemoved notifications sent by the eviction
 * methods.
 */
internal class ChannelDataSource(
    private val context: ConnectionManager,
    private val db: DbConnection,
    private val channelFactory: (type: ChannelType, channelObject: JsonObject) -> a_2,
    private val broadcaster: ListenerRegistry<ChannelCacheListener> = ListenerRegistry(false)
) : BaseDataSource<ChannelDao>(context, db), GroupChannelCache, Broadcastable<ChannelCacheListener> {

    /**
     * In-memory channel cache.
     */
    private val channelMap: MutableMap<String, a_2> = ConcurrentHashMap()

    /**
     * Guards check-then-insert sequences on channelMap; it must stay reentrant because
     * createChannels, upsertChannel and upsertChannels call methods that lock it again.
     */
    private val lock: ReentrantLock = ReentrantLock()

    fun addListener(listener: ChannelCacheListener) {
        // The key joins the class name and identity hash, so two distinct listener instances never
        // share a key, while registering the same instance again reuses its key.
        broadcaster.register(listener.javaClass.name + "@" + System.identityHashCode(listener), listener, true)
    }

    override fun unregister(listener: ChannelCacheListener) = broadcaster.unregister(listener)

    override fun removeByIdentity(listener: ChannelCacheListener): ChannelCacheListener? = broadcaster.removeByIdentity(listener)

    override fun getCachedChannels(): List<a_2>
        {
            Logger.devFormatted(">> ChannelDataSource::loadAllChannelsWithoutMemCache()")
            // Reads every row through ChannelDao.fetchAll and bypasses channelMap entirely, so the
            // result reflects the database and not the memory cache.
            return runDbJob(listOf(), ChannelDao::fetchAll)
        }

    /**
     * Memory is checked first; the database is consulted only when loadFromDb is true and caching
     * is enabled, so with caching off a memory miss returns null.
     */
    override fun getChannelFromCache(channelUrl: String, loadFromDb: Boolean, keepChannelInMemory: Boolean): a_2? {
        var channel = channelMap[channelUrl]
        if (channel == null && loadFromDb) {
            if (context.isCachingEnabled) {
                lock.lock()
                try {
                    // The map is re-read under the lock so that two threads missing the same URL
                    // do not both load it from the database; note the database instance itself is
                    // returned, not the value updateChannel returns.
                    channel = channelMap[channelUrl] ?: run {
                        val channelFromDb = loadChannelFromDb(channelUrl)
                        if (channelFromDb != null) {
                            if (keepChannelInMemory) {
                                updateChannel(channelFromDb)
                            }
                            channelFromDb
                        } else null
                    }
                } finally {
                    lock.unlock()
                }
            }
        }
        return channel
    }

    override fun register(key: String, listener: ChannelCacheListener, isInternal: Boolean) {
        broadcaster.register(key, listener, isInternal)
    }

    override fun remove(key: String): ChannelCacheListener? {
        return broadcaster.remove(key)
    }

    override fun evictChannels(channelUrls: List<String>) {
        Logger.devFormatted(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")
        // URLs with no in-memory channel are silently dropped by mapNotNull, and the remaining
        // channels stay in channelMap.
        val channels = channelUrls.mapNotNull(channelMap::get)
        channels.forEach { channel ->
            channel.applyToChannel { groupChannel ->
                broadcaster.forEachListener { it.onChannelUpdated(channel) }
                // Listeners are told about the update before A2() runs, and only inside the
                // applyToChannel block, so channels that block skips are neither notified nor
                // passed to A2().
                groupChannel.A2()
            }
        }
        upsertChannels(channels)
    }

    override fun evictChannel(channelUrl: String) {
        Logger.devFormatted("updateMessageCollectionLastAccessedAt: $channelUrl")
        // An unknown URL does nothing; a known one stays in memory, gets A0 with the current epoch
        // millis, is upserted, and listeners then receive onChannelRemoved with the instance
        // upsertChannel returned.
        channelMap[channelUrl]?.apply {
            A0(System.currentTimeMillis())
            val updatedChannel = upsertChannel(this)
            broadcaster.forEachListener { it.onChannelRemoved(updatedChannel) }
        }
    }

    fun resetAllMessageChunks() {
        Logger.devFormatted(">> ChannelDataSource::resetAllMessageChunk()")
        // Copying the values first means the loop and the upsert work on a fixed snapshot even if
        // channelMap changes meanwhile.
        val channels = channelMap.values.toList()
        channels.forEach { channel ->
            broadcaster.forEachListener { it.onChannelUpdated(channel) }
            channel.applyToChannel { it.A2() }
        }
        upsertChannels(channels)
    }

    override fun getAllChannels(): List<a_2> {
        // Returns a copy, so callers may iterate it while the cache changes.
        return channelMap.values.toList()
    }

    @Throws(SendbirdException::class)
    override fun createChannel(type: ChannelType, obj: JsonObject, dirty: Boolean): a_2 {
        lock.lock()
        try {
            // A payload without channel_url throws a NullPointerException from !!, which is not a
            // SendbirdException.
            val channelUrl = obj.getStringOrNull("channel_url")!!
            Logger.devFormatted(">> LocalCacheManager::createOrUpdateChannel() channel type=$type, channel url=$channelUrl, dirty=$dirty")

            // A cached channel is updated in place and returned; a factory-built channel is
            // returned without being added to channelMap.
            return getChannelFromCache(channelUrl)?.apply {
                updateChannelPayload(this, obj, dirty)
            } ?: channelFactory(type, obj)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Merges a server payload into an existing instance, mutating both the instance and, for
     * ephemeral group channels, the passed JsonObject.
     */
    private fun updateChannelPayload(
        channel: a_2,
        channelObject: JsonObject,
        dirty: Boolean
    ) {
        Logger.devFormatted("updateChannelPayload. channel dirty: ${channel.b0()}, payload dirty: $dirty")
        // Rule: a non-dirty payload always proceeds to the type checks; a dirty one proceeds only
        // when b0() is true, for example dirty=true with b0()=false leaves the channel untouched.
        if (dirty && !channel.b0()) {
            return
        }
        // Each type has its own gate (f0, h0, d0); any other type leaves the channel unchanged.
        when (channel.D()) {
            ChannelType.GROUP -> {
                if (!channel.f0()) return
                val groupChannel = channel as GroupChannel
                // For an ephemeral, non-dirty payload the cached last message and both unread
                // counts are written into the JSON first, so L0 keeps those cached values instead
                // of whatever the payload held.
                if (channelObject.getBooleanOrDefault("is_ephemeral", false) && !dirty) {
                    groupChannel.C1()?.let { channelObject.add("last_message", it.toJson()) }
                    channelObject.addProperty("unread_message_count", groupChannel.T1())
                    channelObject.addProperty("unread_mention_count", groupChannel.S1())
                }
                channel.L0(channelObject)
                // x0 receives the payload's dirty flag only after the payload has been applied.
                channel.x0(dirty)
            }
            ChannelType.OPEN -> {
                if (!channel.h0()) return
                channel.L0(channelObject)
                channel.x0(dirty)
            }
            ChannelType.FEED -> {
                if (!channel.d0()) return
                channel.L0(channelObject)
                channel.x0(dirty)
            }
            else -> {}
        }
    }

    override fun getGroupChannels(): List<GroupChannel>
        = channelMap.values.filterIsInstance<GroupChannel>()

    private fun loadChannelFromDb(channelUrl: String): a_2? {
        // Reads the database only and never puts the result into channelMap.
        return runDbJob(null) { findChannelInDao(channelUrl, it) }
    }

    override fun loadChannelsWithoutMemCache(
        query: GroupChannelListQuery,
        limit: Int,
        base: GroupChannel?
    ): List<GroupChannel> {
        Logger.devFormatted(">> ChannelDataSource::loadChannelsWithoutCache(${query.y()}, count=$limit, base=$base)")
        // With no base channel the key is null; otherwise X() is paired with a value picked per
        // order, e.g. LATEST_LAST_MESSAGE uses C1()'s x() when C1() is non-null and falls back to
        // G() otherwise.
        val key = base?.let {
            // This when has no else branch, so as an expression it must name every
            // GroupChannelListQueryOrder value.
            when (query.y()) {
                GroupChannelListQueryOrder.LATEST_LAST_MESSAGE, GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> {
                    it.C1()?.let { message ->
                        CacheKey.Timestamp(it.X(), message.x())
                    } ?: CacheKey.Timestamp(it.X(), it.G())
                }
                GroupChannelListQueryOrder.CHRONOLOGICAL -> CacheKey.Timestamp(it.X(), it.G())
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> CacheKey.ChannelName(it.X(), it.U())
            }
        }
        return runDbJob(listOf()) { queryGroupChannels(query, limit, key, it) }
    }

    private fun queryGroupChannels(
        query: GroupChannelListQuery,
        limit: Int,
        key: CacheKey?,
        dao: ChannelDao
    ): List<GroupChannel> {
        // Rows the DAO returns are kept only when query.a accepts them; a SendbirdException is
        // logged and yields an empty list, while other exceptions propagate.
        return try {
            dao.loadChannels(query, limit, key)
                .filter {
                    query.a(it)
                }
        } catch (e: SendbirdException) {
            Logger.warn("Query load validation failed $e. query: $query")
            emptyList()
        }
    }

    override fun updateChannel(channel: a_2): a_2 {
        return with(context) {
            // With no current user the argument is returned as is and nothing is stored.
            if (hasNoCurrentUser) return channel

            // getOrPut under the lock inserts the argument when the URL is absent; in that case
            // previousChannel is the argument itself, the identity hashes match and no merge
            // happens.
            val previousChannel = channelMap[channel.W()] ?: run {
                lock.withLock {
                    channelMap.getOrPut(channel.W()) { channel }
                }
            }

            val previousInstanceHash = System.identityHashCode(previousChannel)
            val newInstanceHash = System.identityHashCode(channel)
            Logger.devFormatted("channel: ${previousChannel.W()}, previous: $previousInstanceHash, new: $newInstanceHash")
            // A different instance for the same url: merge its payload into the cached one.
            if (previousInstanceHash != newInstanceHash) {
                Logger.devFormatted("different instance case: (${channel.W()}, ${channel.U()})")
                // For a second instance with the same URL, its JSON is merged into the cached
                // object using its own b0() as the dirty flag, and the cached object is what
                // callers receive.
                updateChannelPayload(previousChannel, channel.toJson(), channel.b0())
            }

            previousChannel
        }
    }

    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        Logger.devFormatted(">> ChannelDataSource::deleteChannels() channel urls=$channelUrls, keepMemCache=$keepMemCache")
        // With keepMemCache the channel is only looked up, possibly from the database; otherwise
        // it is removed from memory, and URLs found nowhere are skipped.
        val urls = channelUrls
            .mapNotNull { if (keepMemCache) getChannelFromCache(it) else removeChannelFromMemory(it) }
            .map { it.W() }
        // When nothing was found no database job is queued and 0 is returned.
        return if (urls.isNotEmpty()) {
            addDbJobForced(0, false) { deleteChannelsFromDao(urls, it) }
        } else {
            0
        }
    }

    override fun clearAll() {
        Logger.devFormatted(">> ChannelDataSource::clearCache()")
        // Clears memory only; listeners are not notified and database rows remain.
        channelMap.clear()
    }

    override fun getDbConnection(): DbConnection = db

    override fun getContext(): ConnectionManager = context

    override fun clearDb(): Boolean {
        Logger.devFormatted(">> ChannelDataSource::clearDb()")
        // Every cached channel is first announced and upserted by resetAllMessageChunks, then the
        // DAO is cleared, while channelMap keeps its entries.
        resetAllMessageChunks()
        return addDbJobForced(true, true) { clearDao(it) }
    }

    override fun hasChannel(channelUrl: String): Boolean {
        // An empty URL returns false without any lookup; otherwise memory is checked before the
        // database.
        return channelUrl.isNotEmpty() && (
                channelMap.containsKey(channelUrl)
                        || runDbJob(false) { hasChannelInDao(channelUrl, it) })
    }

    override fun getChannel(channelUrl: String): a_2? {
        // Reads from the database only, ignoring channelMap.
        return loadChannelFromDb(channelUrl)
    }

    override fun getChannelCacheEntry(channelUrl: String): GroupChannelSortData? {
        // A stored channel that is not a GroupChannel yields null.
        return runDbJob(null) { getChannelFromDao(channelUrl, it) }
            ?.let { it as? GroupChannel }
            ?.let { GroupChannelSortData.fromChannel(it) }
    }

    private fun getChannelFromDao(channelUrl: String, dao: ChannelDao): a_2? {
        return dao.get(channelUrl)
    }

    private fun hasChannelInDao(channelUrl: String, dao: ChannelDao): Boolean {
        return dao.hasChannel(channelUrl)
    }

    private fun clearDao(dao: ChannelDao): Boolean {
        dao.clear()
        // Returns true once clear() returns; an exception from clear() propagates instead.
        return true
    }

    private fun deleteChannelsFromDao(channelUrls: List<String>, dao: ChannelDao): Int {
        return dao.deleteAll(channelUrls)
    }

    private fun removeChannelFromMemory(channelUrl: String): a_2? {
        // Returns null for an absent URL; a removed channel also goes through applyToChannel and
        // A2().
        return channelMap.remove(channelUrl)?.apply { applyToChannel { it.A2() } }
    }

    private fun findChannelInDao(channelUrl: String, dao: ChannelDao): a_2? = dao.get(channelUrl)

    override fun getDao(): ChannelDao? = db.getChannelCache()

    override fun upsertChannel(
        channel: a_2,
        channelUpsertType: ChannelUpsertMode
    ): a_2 {
        var newChannel = channel
        lock.lock()
        try {
            Logger.devFormatted(">> ChannelDataSource::upsertChannel(), channel url: ${newChannel.W()}, type: ${newChannel.D()}, upsertType: $channelUpsertType")
            when (channelUpsertType) {
                ChannelUpsertMode.MEMORY -> {
                    // MEMORY always goes through updateChannel, inserting the channel when its URL
                    // is absent.
                    newChannel = updateChannel(newChannel)
                }
                ChannelUpsertMode.DB -> {
                    // DB mode only merges into an instance already cached and never adds a new
                    // entry; e.g. an uncached channel is written to the database but channelMap
                    // stays unchanged.
                    if (channelMap[newChannel.W()] != null) {
                        newChannel = updateChannel(newChannel)
                    }
                    // The database write is skipped unless a0() is true and caching is enabled,
                    // checked on the possibly merged instance.
                    if (newChannel.a0() && context.isCachingEnabled) {
                        // run db dispatcher
                        runDbJob(true) {
                            it.upsert(newChannel)
                        }
                    }
                }
                ChannelUpsertMode.MEMORY_AND_DB -> {
                    newChannel = updateChannel(newChannel)
                    if (newChannel.a0() && context.isCachingEnabled) {
                        // run db dispatcher
                        runDbJob(true) {
                            it.upsert(newChannel)
                        }
                    }
                }
            }
        } finally {
            lock.unlock()
        }
        return newChannel
    }

    override fun upsertChannels(
        channels: List<a_2>,
        channelUpsertType: ChannelUpsertMode
    ): List<a_2> = lock.withLock {
        Logger.devFormatted(
            ">> ChannelDataSource::upsertChannels() " +
                "${channels.size}, ${channels.map { System.identityHashCode(it) }}"
        )
        var newChannels = listOf<a_2>()
        when (channelUpsertType) {
            ChannelUpsertMode.MEMORY -> {
                newChannels = channels.map { updateChannel(it) }
            }
            ChannelUpsertMode.DB -> {
                newChannels = channels.map {
                    var newChannel = it
                    if (channelMap[newChannel.W()] != null) {
                        newChannel = updateChannel(newChannel)
                    }
                    newChannel
                }
                // The job runs even when the list is empty or nothing passes the filter, and its
                // result is discarded.
                runDbJob(true) { dao -> upsertDirtyChannels(newChannels, this@ChannelDataSource, dao) }
            }
            ChannelUpsertMode.MEMORY_AND_DB -> {
                newChannels = channels.map { updateChannel(it) }
                runDbJob(true) { dao -> saveDirtyChannels(newChannels, this@ChannelDataSource, dao) }
            }
        }
        newChannels
    }

    private fun upsertDirtyChannels(
        channels: List<a_2>,
        dataSource: ChannelDataSource,
        dao: ChannelDao
    ): Boolean {
        // Keeps only channels whose a0() is true while caching is enabled, evaluated when the job
        // runs.
        val dirtyChannels = channels.filter { it.a0() && dataSource.context.isCachingEnabled }
        return dao.upsertAll(dirtyChannels)
    }

    private fun saveDirtyChannels(
        channels: List<a_2>,
        dataSource: ChannelDataSource,
        dao: ChannelDao
    ): Boolean {
        // Same filter as the DB path: a0() must be true and caching enabled when the job runs.
        val dirtyChannels = channels.filter { it.a0() && dataSource.context.isCachingEnabled }
        return dao.upsertAll(dirtyChannels)
    }

    @Throws(SendbirdException::class)
    override fun createChannels(
        type: ChannelType,
        channelObjects: List<JsonObject>
    ): List<a_2> = lock.withLock {
        channelObjects.mapNotNull {
            try {
                createChannel(type, it, false)
            } catch (e: SendbirdException) {
                Logger.error(">> LocalCacheManager::createChannels() failed to create channel")
                null
            }
        }
    }
}
