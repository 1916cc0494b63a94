/*
 * Keeps the channel and message cache of one ChannelManager. ChannelCacheManager passes most store
 * and sync calls to four collaborators, and adds steps that span them: it broadcasts upserted
 * messages, drops sync state before it deletes data, and shrinks the database once it grows past
 * the configured size. Only one shrink runs at a time. reduceDbSizeIfNeeded sets the emptying flag
 * and hands clearOldestChannels to a single-thread executor, which empties channels one by one and
 * clears the flag when it finishes. The channelCache extension makes one cache per ChannelManager,
 * holds it weakly and installs it as that manager's stores. getChannelWithDefaults reads through
 * that cache and falls back to a blocking server request.
 */
package channel.cache

import app.channel.broadcast.ChannelManager
import app.channel.broadcast.ChannelSyncManager
import app.channel.broadcast.ChannelCacheListener as InternalEventHandler
import app.channel.broadcast.SyncRepository
import app.chat.log.logDev
import app.chat.log.logInfo
import app.database.DatabaseCallbacks
import app.json.ExecutorProvider
import app.json.singleThreadSubmit
import app.message.MessageSyncManager
import app.message.MessageSync2
import app.message2.BaseMessage
import app.sendbird.connection.ConnectionManager
import android.content.Context
import app.command.MapApiRequest
import Pc.a
import channelrequest.GetChannelRequest
import app.json.ApiResponse
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API
import core.providers.DefaultProviders
import java.util.WeakHashMap
import java.lang.ref.WeakReference
import caching.ChannelMessageCount
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.caching.CachedDataClearOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.c_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelUpsertMode
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.Size
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref.LongRef
import network.RequestQueue

/**
 * Central class of the cache system.
 * Implements MessageDataSource, ChannelDataSource, ChannelSyncManager and MessageSyncManager
 * by delegating to the given instances.
 */
internal class ChannelCacheManager private constructor(
    private val appContext: ConnectionManager,
    private val requestQueue: RequestQueue,
    private val channelManager: ChannelManager,
    private val database: DbConnection,
    statsCollectorManager: StatCollectorManager,
    private val internalBroadcaster: (InternalEventHandler.() -> Unit) -> Unit,
    private val messageDataSource: ChatCacheStore = DbMessageDataSource(appContext, database),
    private val channelDataSource: ChannelDataSource = ChannelDataSource(appContext, database, channelManager::createChannelInstance),
    val channelSyncManager: SyncRepository =
        ChannelSyncManager(appContext, channelManager, channelDataSource, statsCollectorManager),
    val messageSyncManager: MessageSync2 =
        MessageSyncManager(appContext, channelManager, statsCollectorManager),
): ChatCacheStore by messageDataSource,
    GroupChannelCache by channelDataSource,
    SyncRepository by channelSyncManager,
    MessageSync2 by messageSyncManager { // 実装を各ソースに委譲

    /**
     * Registered in init. Whenever the channel source reports an updated channel, that channel's
     * URL is removed from messageSyncManager, so no message sync state for it is kept. Removals
     * need no action here.
     */
    private val resetListener = object : ChannelCacheListener {
        override fun onChannelUpdated(channel: BaseChannel) {
            "onBeforeResetMessageChunk ${channel.W()}.".logDev()
            messageSyncManager.removeChannels(listOf(channel.W()))
        }

        override fun onChannelRemoved(channel: BaseChannel) = Unit
    }

    /** Attach Database Handler */
    fun attachHandler(context: Context, handler: DatabaseCallbacks) {
        database.open(context, handler)
    }

    /**
     * create is the only way to build the class, since the constructor is private. It never passes
     * the data source or sync manager parameters, so their defaults are always used.
     */
    companion object Factory {
        fun create(
            context: ConnectionManager,
            requestQueue: RequestQueue,
            channelManager: ChannelManager,
            db: DbConnection,
            statsCollectorManager: StatCollectorManager,
            internalBroadcaster: (InternalEventHandler.() -> Unit) -> Unit,
        ): ChannelCacheManager = ChannelCacheManager(context, requestQueue, channelManager, db, statsCollectorManager, internalBroadcaster)
    }

    /**
     * True while a shrink job is queued or running. reduceDbSizeIfNeeded sets it, and only the
     * finally block of clearOldestChannels clears it, so a call made during a shrink returns
     * early.
     */
    private val emptying = AtomicBoolean()

    /** Maximum db size in bytes */
    private var maxDbSizeBytes = Size.MEGABYTE.toByte(appContext.initParams.cacheConfig.maxDbSizeMb)

    /** Group channels first by O(), then by the last message's createdAt; other channels compare as equal */
    private val deletionOrder = Comparator<ChannelMessageCount> { a, b ->
        when {
            // If either side fails f0(), the pair compares as 0, so the stable sort keeps their
            // original relative order.
            !a.channel.f0() || !b.channel.f0() -> 0
            else -> {
                val groupChannel1 = a.channel as GroupChannel
                val groupChannel2 = b.channel as GroupChannel
                // Ascending O() decides first. For example, 3 sorts before 7, and the head of the
                // sorted list is emptied first.
                if (groupChannel1.O() != groupChannel2.O()) {
                    groupChannel1.O().compareTo(groupChannel2.O())
                } else {
                    val lastUpdatedAt1 = groupChannel1.C1()?.createdAt
                    val lastUpdatedAt2 = groupChannel2.C1()?.createdAt
                    when {
                        // A missing last message sorts first. Null against a timestamp gives -1, a
                        // timestamp against null gives 1 and two nulls give 0, so channels without
                        // a last message are emptied before any channel that has one. Otherwise
                        // the older createdAt comes first.
                        lastUpdatedAt1 == null || lastUpdatedAt2 == null -> when (lastUpdatedAt1) {
                            null -> if (null == lastUpdatedAt2) 0 else -1
                            else -> 1
                        }

                        else -> lastUpdatedAt1.compareTo(lastUpdatedAt2)
                    }
                }
            }
        }
    }

    /**
     * This block must stay below resetListener's declaration. Kotlin runs property initializers
     * and init blocks in source order, so an earlier init would register a listener that is not
     * yet initialized.
     */
    init {
        channelDataSource.addListener(resetListener)
    }

    /** Upserts a single channel and returns it */
    override fun upsertChannel(
        channel: BaseChannel,
        channelUpsertType: ChannelUpsertMode
    ): BaseChannel = channelDataSource.upsertChannel(channel, channelUpsertType)

    override fun upsertChannels(
        channels: List<BaseChannel>,
        channelUpsertType: ChannelUpsertMode
    ): List<BaseChannel> = channelDataSource.upsertChannels(channels, channelUpsertType)

    /**
     * Stores the messages through the message source, then sends every per-message result to
     * internal listeners in a single broadcaster call. It returns the source's pair unchanged.
     */
    override fun upsertMessages(channel: BaseChannel, messages: List<BaseMessage>): Pair<Boolean, List<MessageUpsertResult>> {
        val (messageCountChanged, upsertResults) = messageDataSource.upsertMessages(channel, messages)
        internalBroadcaster {
            upsertResults.forEach { upsertResult ->
                onMessageUpserted(upsertResult)
            }
        }
        return messageCountChanged to upsertResults
    }

    /**
     * Writes only when the channel is already in the channel cache, and it returns nothing, so
     * callers cannot tell whether the message was stored. It broadcasts through
     * channelManager.broadcastInternal directly instead of the injected broadcaster.
     */
    fun upsertMessage2(message: BaseMessage) {
        val channel = channelDataSource.getChannelFromCache(message.channelUrl)

        channel?.let {
            messageDataSource.upsertMessages(it, listOf(message))
        }

        // broadcast even when the channel is not cached
        channelManager.broadcastInternal {
            onMessageReceived(message)
        }
    }

    /**
     * Runs on the executor thread started by reduceDbSizeIfNeeded. dbSizeB carries the size
     * measured there and is updated in place as each channel is emptied.
     */
    private fun clearOldestChannels(dbSizeB: LongRef) {
        val channels = getCachedChannels().filterIsInstance<GroupChannel>()

        val clearConfig = appContext.initParams.cacheConfig
        "emptying the db. currentSize: ${dbSizeB.element}, maxSize set: ${clearConfig.maxDbSizeMb}MB, order: ${clearConfig.clearOrder}".logDev()
        try {
            // deletion order.
            val comparator = when (clearConfig.clearOrder) {
                // MESSAGE_COLLECTION_ACCESSED_AT uses the built-in deletionOrder. CUSTOM uses the
                // configured comparator and falls back to deletionOrder when none is set.
                CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT -> deletionOrder
                CachedDataClearOrder.CUSTOM -> clearConfig.customComparator ?: deletionOrder
            }

            // get messages count and sort channels
            val channelMessageCountList =
                channels.map { ChannelMessageCount(it, messageDataSource.updateSendingStatus(it.W(), SendingStatus.SUCCEEDED)) }
                    .filter { it.messageCount > 0 }
                    .sortedWith(comparator)
                    .toMutableList()
            "total channels: ${channels.size}, channels sorted to deletion: ${channelMessageCountList.size}".logDev()

            // No channel has a positive count, so there is nothing to remove. The finally block
            // still resets the flag and calls startRunLoop.
            if (channelMessageCountList.isEmpty()) return
            // delete messages in the channel one by one until the current db size is under maxDbSize
            val deletedChannels = mutableListOf<ChannelMessageCount>()
            // Stops once the size is at or under the limit, or when the candidates run out. If
            // every candidate is emptied, the limit may still be exceeded.
            while (dbSizeB.element > maxDbSizeBytes && channelMessageCountList.isNotEmpty()) {
                val channel = channelMessageCountList.removeFirstOrNull() ?: continue
                "deleting messages in channel: ${channel.channel.W()}. messageCount: ${channel.messageCount}".logDev()

                deletedChannels.add(channel)
                val deletedSize = deleteMessagesAndGetSize(listOf(channel.channel.W()), SendingStatus.SUCCEEDED)
                // with pending messages, measure the actual db size
                dbSizeB.element = if (messageDataSource.hasPendingMessages()) {
                    SendbirdChat.d0(appContext.context)
                } else {
                    // subtract deleted size from the currentSize here.
                    val estimatedReducedSize = dbSizeB.element - deletedSize
                    "deletedSize: $deletedSize, estimatedReducedSize: $estimatedReducedSize".logDev()
                    if (estimatedReducedSize >= 0) estimatedReducedSize else 0L
                }
                "dbSize after deleting channel ${channel.channel.W()}: ${dbSizeB.element}".logDev()
            }
            "dbSize after all deletion: ${SendbirdChat.d0(appContext.context)}B, deleted channels(${deletedChannels.size}): $deletedChannels".logDev()
        } finally {
            // Reset in finally, so a thrown error still lets a later reduceDbSizeIfNeeded start a
            // new shrink. startRunLoop is likewise called on every exit path.
            emptying.set(false)
            startRunLoop()
        }
    }

    /**
     * Synchronized, so the check of emptying and setting it to true act as one step and two
     * concurrent callers cannot both submit a job.
     */
    @Synchronized
    fun reduceDbSizeIfNeeded() {
        val dbSizeB = LongRef()
        // Measured once here and handed to the job, which uses this value for its first comparison
        // against the limit.
        dbSizeB.element = DbSizeCalculator.instance.getDbSize(appContext.context)
        "reduceDbSizeIfExceedsMaxSize. dbSize: ${dbSizeB.element}, maxDbSizeB: $maxDbSizeBytes, emptying: ${emptying.get()}".logDev()
        when {
            emptying.get() -> return // already started
            // A size equal to the limit counts as within it. For example, with maxDbSizeBytes at
            // 10,000,000, a size of exactly 10,000,000 starts nothing.
            dbSizeB.element <= maxDbSizeBytes -> return // no need to empty
        }
        emptying.set(true)

        // The caller returns at once, and the single-thread executor keeps shrink jobs from
        // overlapping.
        ExecutorProvider.singleThreadSubmit("ccm-rdsiems") { clearOldestChannels(dbSizeB) }
    }

    /**
     * Deletes the channel together with its cached messages.
     */
    fun deleteChannel(
        channelUrl: String,
        keepMemCache: Boolean = false,
    ): Int = deleteChannels(listOf(channelUrl), keepMemCache)

    /**
     * Message sync state is dropped first, then messages are deleted, and only then the channel
     * records. The returned count comes from the channel source.
     */
    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        messageSyncManager.removeChannels(channelUrls)
        deleteMessagesAndGetSize(channelUrls)
        return channelDataSource.deleteChannels(channelUrls, keepMemCache)
    }

    /**
     * Before reading the size, this removes the channels from message sync and evicts them from
     * the channel source. The result is the second value from getSendingStatusCounts and the first
     * is discarded. A null sendingStatus is passed through unchanged, while clearOldestChannels
     * passes SUCCEEDED.
     */
    fun deleteMessagesAndGetSize(
        channelUrls: List<String>,
        sendingStatus: SendingStatus? = null,
    ): Long {
        messageSyncManager.removeChannels(channelUrls)
        channelDataSource.evictChannels(channelUrls)
        val (_, deletedSize) = messageDataSource.getSendingStatusCounts(channelUrls, sendingStatus)
        return deletedSize
    }

    /**
     * Stops the channel and message sync managers.
     */
    fun stopSyncManagers2() {
        "stopSyncManagers() called".logInfo()

        clearSync() // clear any ongoing sync jobs
        stopRunLoop() // stop run any ongoing caching job
    }

    /** The message store keeps the auto-resend switch. */
    override fun isAutoResendEnabled(): Boolean = messageDataSource.isAutoResendEnabled()

    /**
     * Clears channel and message caches.
     */
    override fun clearAll() {
        // Clears the channel store before the message store. The sync managers and the emptying
        // flag are left as they are.
        channelDataSource.clearAll()
        messageDataSource.clearAll()
        c_2.c()
    }

    /**
     * Both sources must be ready. The && skips asking the message source when the channel source
     * is not ready.
     */
    override fun isReady(): Boolean = channelDataSource.isReady() && messageDataSource.isReady()

    /**
     * Returns the live flag, not a copy, so setting it elsewhere changes whether
     * reduceDbSizeIfNeeded starts a shrink.
     */
    fun getEmptyingFlag(): AtomicBoolean = emptying

    @Throws(SendbirdException::class)
    override fun createChannels(type: ChannelType, channelObjects: List<JsonObject>): List<BaseChannel> =
        channelDataSource.createChannels(type, channelObjects)

    @Throws(SendbirdException::class)
    override fun createChannel(type: ChannelType, obj: JsonObject, dirty: Boolean): BaseChannel =
        channelDataSource.createChannel(type, obj, dirty)

}

/** The cache of each channel manager, made on first use. */
private val channelCaches = WeakHashMap<ChannelManager, WeakReference<ChannelCacheManager>>()

/** The channel and message cache of this connection, on the database its init params ask for. */
internal val ChannelManager.channelCache: ChannelCacheManager
    get() = synchronized(channelCaches) {
        // If the cache was collected, the entry's get() returns null and a new cache is built.
        // Doing this under the map's lock keeps two threads from creating two caches for one
        // manager.
        channelCaches[this]?.get() ?: run {
            ChannelCacheManager.create(
                context,
                requestQueue,
                this,
                DefaultProviders.dbProvider.create(context.initParams),
                StatCollectorManager(context),
            ) { block -> broadcastInternal(block) }.also { cache ->
                messageStore = cache
                // The new cache becomes the manager's message and channel store before it is put
                // in the map and returned.
                channelStore = cache
                channelCaches[this] = WeakReference(cache)
            }
        }
    }

/** Puts the channel in the memory cache and the database; gives the instance the cache holds. */
internal fun ChannelManager.upsertChannelWithDefaultMode(channel: BaseChannel): BaseChannel =
    channelCache.upsertChannel(channel, ChannelUpsertMode.MEMORY_AND_DB)

/**
 * The channel of [channelUrl] from the cache; when it is not there and [fetchIfMissing], read from the
 * server ([isInternal] picks the SDK-internal path), put in the cache and given back.
 */
@Throws(SendbirdException::class)
internal fun ChannelManager.getChannelWithDefaults(
    channelType: ChannelType,
    isInternal: Boolean,
    channelUrl: String,
    fetchIfMissing: Boolean,
): BaseChannel {
    // A cached channel is returned without any network call, whatever fetchIfMissing says.
    channelCache.getChannelFromCache(channelUrl)?.let { return it }
    if (!fetchIfMissing) throw SendbirdException("Channel is not in the cache: $channelUrl")
    // Non-open channels use GetChannelRequest. Open channels build their request inline, with the
    // URL-encoded channel URL formatted into the path and flags asking for members, read and
    // delivery receipts, and the latest message.
    val request = if (channelType != ChannelType.OPEN) GetChannelRequest(channelUrl, isInternal, true).a() else object : MapApiRequest {
        override val path: String = String.format(API.OPENCHANNELS_CHANNELURL.url(isInternal), UrlCodec.encode(channelUrl))
        override val params: Map<String, String> = mapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "show_latest_message" to "true",
        )
        override val isQueued: Boolean = false
    }
    // Blocks the calling thread until the response arrives. On success, the JSON becomes a channel
    // created with dirty set to false, which is then upserted. On failure, the response's own
    // exception is rethrown.
    return when (val response = requestQueue.sendApiRequestSync(request)) {
        is ApiResponse.Success ->
            upsertChannelWithDefaultMode(channelCache.createChannel(channelType, response.value, false))
        is ApiResponse.Failure -> throw response.exception
    }
}
