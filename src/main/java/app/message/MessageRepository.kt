/*
 * Loads a channel's messages around a timestamp and chooses, per request, between the local
 * message cache and a blocking server fetch, while keeping the cache and chunk sync in step with
 * what the server returns. Most load methods copy the shared MessageListParams, set the
 * previous/next sizes, and go through loadMessages3. loadMessages3 answers from cache only when
 * gap info holds the timestamp and each requested side has enough messages; otherwise
 * loadMessagesWithoutCache2 fetches, upserts into channelCache and may start a chunk sync.
 * checkHugeGap asks the server whether a gap is too large to fill; if it is not, it caches and
 * syncs the continuous sides. Message and poll change logs run on their own executors, each with
 * one replaceable sync object that dispose3 clears.
 */
package app.message

import channel.cache.channelCache
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.database.TokenHolder
import app.groupchannel.MessageChangeLogsParams
import app.groupchannel.GapCheckParams
import app.groupchannel.MessageListParams
import app.groupchannel.ParamsAdjuster
import app.json.ApiResponse
import app.json.Either
import app.json.ExecutorProvider
import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.submitSafely
import app.message2.BaseMessage
import app.notification2.applyToChannel
import app.request.chat.MessageGapRequest
import app.sendbird.connection.ConnectionManager
import changelog.FetchedChunksSyncRequest
import changelog.MessageChangeLogsResult
import changelog.MessageChangeLogsSync
import changelog.PollChangeLogsResult
import changelog.PollChangeLogsSync
import channel.cache.GapCheckResult
import com.google.gson.JsonObject
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger

/**
 * Holds one channel and one MessageListParams for its lifetime; the load methods change only
 * copies of params, never the field, so callers always start from the same base settings.
 */
internal class MessageRepository(
    private val context: ConnectionManager,
    private val channel: a_2,
    private val params: MessageListParams,
    private val channelManager: ChannelManager,
    private val messageManager: MessageSender,
) {
    /**
     * Assigning through this setter calls e() on the sync being replaced before storing the new
     * one, so the repository holds at most one message change-log sync at a time.
     */
    private var messageChangeLogSync: MessageChangeLogsSync? = null
        set(value) {
            field?.e()
            field = value
        }

    /**
     * Same replacement rule as messageChangeLogSync, applied to the poll change-log sync.
     */
    private var pollChangeLogSync: PollChangeLogsSync? = null
        set(value) {
            field?.e()
            field = value
        }

    /**
     * Runs the tasks submitted by requestMessageChangeLogs2; dispose3 shuts it down with
     * shutdownNow.
     */
    private val messageChangeLogExecutor =
            ExecutorProvider.sgthread("mr-mcle")

    /**
     * Runs the tasks submitted by requestPollChangeLogs2; dispose3 shuts it down as well.
     */
    private val pollChangeLogExecutor =
        ExecutorProvider.sgthread("mr-pcle")

    /**
     * Clears the message pipeline, then the poll pipeline; each sync field is set to null through
     * its setter before its executor is shut down.
     */
    fun dispose3() {
        Logger.debug(">> MessageRepository::dispose()")
        messageChangeLogSync?.e()
        messageChangeLogSync = null
        messageChangeLogExecutor.shutdownNow()

        pollChangeLogSync?.e()
        pollChangeLogSync = null
        pollChangeLogExecutor.shutdownNow()
    }

    /**
     * Loads up to limit messages at or after ts. withoutCache is false, so the cache is tried
     * whenever caching is enabled; checkHasNext asks the cache path to work out hasNext.
     */
    fun loadNext2(
        ts: Long,
        limit: Int = params.nextResultSize,
        checkHasNext: Boolean
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadNext()")
        return loadNextWithCacheOption(ts, false, limit, checkHasNext)
    }

    /**
     * Walks forward through the cache in pages of 200, starting at ts, and returns every distinct
     * message it finds, with no server request.
     */
    fun loadAllNextFromCache(ts: Long): List<BaseMessage> {
        Logger.debug(">> MessageRepository::loadNextFromCacheByEnd() ts=$ts")
        val nextMessages = mutableListOf<BaseMessage>()

        var flag = false
        var endTs = ts
        do {
            // Shadows the field with a fresh copy on each round, so the page settings never reach
            // the shared params.
            val params = params.copy()
            params.nextResultSize = 200
            flag = false
            params.previousResultSize = 0
            params.inclusive = true

            val fetchedMessages =
                loadMessagesFromCache2(endTs, channel, params, false).messages
            // inclusive is true, so a page can repeat messages from the one before; the messageId
            // check keeps each message once.
            nextMessages.addAll(fetchedMessages.filter { msg -> nextMessages.none { it.messageId == msg.messageId } })

            val messagesInRange: Int = params.countWithinRange(fetchedMessages, endTs)

            // A full page means more may follow. For example, if 200 fetched messages fall in
            // range, the loop runs again from the last message's createdAt; if only 150 do, it
            // stops.
            if (messagesInRange >= params.nextResultSize) {
                flag = true
            }

            if (fetchedMessages.isNotEmpty()) {
                // An empty page leaves endTs where it was.
                endTs = fetchedMessages.last().createdAt
            }
        }
        while (flag)

        return nextMessages
    }

    /**
     * Loads up to limit messages at or before ts, with the same cache rule as loadNext2.
     */
    fun loadPrevious2(
        ts: Long,
        limit: Int = params.previousResultSize
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPrevious()")
        return loadPreviousWithCacheOption(ts, false, limit)
    }

    /**
     * Reads both directions around ts from the cache alone, with the unmodified params; when
     * caching is disabled it returns an empty list.
     */
    fun loadPreviousAndNextFromCache2(
        ts: Long,
        checkHasNext: Boolean
    ): MessageListResult {
        Logger.debug(">> MessageRepository::loadPreviousAndNextFromCache(). checkHasNext: $checkHasNext")
        return loadMessagesFromCache2(ts, channel, params, checkHasNext)
    }

    /**
     * Fetches both directions from the server with the unmodified params and skips the cache-hit
     * check in loadMessages3.
     */
    fun loadPreviousAndNextWithoutCache2(
        ts: Long,
        checkHasNext: Boolean
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPreviousAndNextWithoutCache()")
        return loadMessagesWithoutCache2(channel, ts, params, checkHasNext)
    }

    /**
     * The first value of the pair is true whenever the gap is huge or the response is neither
     * Success nor Failure. Only a non-huge gap returns a GapCheckResult. A Failure is thrown to
     * the caller.
     */
    fun checkHugeGap(hugeGapParams: GapCheckParams): Pair<Boolean, GapCheckResult?> {
        Logger.debug(">> MessageRepository::checkHugeGap(). params: $hugeGapParams")

        // With caching on, the range sent to the server passes through ParamsAdjuster.adjust;
        // otherwise params is sent as it is.
        val requestRange: MessageListParams =
            if (context.isCachingEnabled) requestLoadParam(params) else params

        val isCached = context.isCachingEnabled

            val messageGapRequest: MessageGapRequest = MessageGapRequest(requestRange, hugeGapParams, isCached, context.currentUser)

        // get() blocks the calling thread until the request queue has a response.
        val result = context.requestQueue.send(messageGapRequest).get()
        if (result is ApiResponse.Success<JsonObject>) {
            val json = result.value
            val isHugeGap = json.getBooleanOrDefault("is_huge_gap", false)
            return if (!isHugeGap) {
                val oldMessagesJson = json.getJsonObjectListOrDefault("prev_messages", emptyList())
                // mapNotNull drops each entry for which fromJson returns null.
                val oldMessages = oldMessagesJson.mapNotNull {
                    BaseMessage.fromJson(context, channelManager, it)
                }
                val newMessagesJson = json.getJsonObjectListOrDefault("next_messages", emptyList())
                val newMessages = newMessagesJson.mapNotNull {
                    BaseMessage.fromJson(context, channelManager, it)
                }
                val prevHasMore = json.getBooleanOrDefault("prev_hasmore", false)
                val nextHasMore = json.getBooleanOrDefault("next_hasmore", false)

                // Upsert messages
                val upsertResults = mutableListOf<MessageUpsertResult>()
                // Both sides are written to channelCache only when channel.g0() is true; otherwise
                // upsertResults stays empty.
                if (channel.g0()) {
                    if (oldMessages.isNotEmpty()) {
                        upsertResults += channelManager.channelCache.upsertMessages(
                            channel = channel,
                            messages = oldMessages,
                        ).second
                    }
                    if (newMessages.isNotEmpty()) {
                        upsertResults += channelManager.channelCache.upsertMessages(
                            channel = channel,
                            messages = newMessages,
                        ).second
                    }
                }

                // Stamps the list's message TTL on both sides before they are returned.
                applyParams(params, oldMessages)
                applyParams(params, newMessages)

                // The server's continuity flags count only when caching is enabled; with caching
                // off both stay false, so no chunk is collected.
                val isContinuousPrev = isCached && json.getBooleanOrDefault(
                    "is_continuous_prev_messages", false
                )
                val isContinuousNext = isCached && json.getBooleanOrDefault(
                    "is_continuous_next_messages", false
                )

                Logger.devFormatted("prevContinuous: $isContinuousPrev, nextContinuous: $isContinuousNext")

                val chunksToSync = mutableListOf<MessageChunk>()
                // Collect chunks to sync
                if (isContinuousPrev) {
                    // fromMessages can return null, and then that side adds no chunk.
                    MessageChunk.fromMessages(oldMessages)?.also(chunksToSync::add)
                }
                if (isContinuousNext) {
                    MessageChunk.fromMessages(newMessages)?.also(chunksToSync::add)
                }

                // Continuous sides go to the sync manager. If neither side is continuous,
                // clearSyncState gets the gap's nextStartTs and the adjusted range.
                if (chunksToSync.isNotEmpty()) {
                    requestSync(chunksToSync)
                } else {
                    clearSyncState(hugeGapParams.nextStartTs, requestRange)
                }

                // false marks the gap as small enough to fill; the result carries both sides,
                // their has-more flags, the upsert results and the continuity flags.
                false to GapCheckResult(
                    oldMessages,
                    newMessages,
                    prevHasMore,
                    nextHasMore,
                    upsertResults,
                    isContinuousPrev,
                    isContinuousNext
                )
            } else {
                true to null
            }
        } else if (result is ApiResponse.Failure) {
            throw result.exception
        }

        return (true to ( null))
    }

    private fun clearSyncState(ts: Long, loadParams: MessageListParams) {

    }

    /**
     * Reports whether a sync was started: false when caching is disabled, otherwise true once a
     * FETCH-triggered request for the chunks is run by the message sync manager.
     * loadMessagesWithoutCache2 passes this on as isChunkExtended; checkHugeGap ignores it.
     */
    private fun requestSync(
        chunkList: List<MessageChunk>
    ): Boolean {
        if (!context.isCachingEnabled) return false

        FetchedChunksSyncRequest(
            channel, 
            MessageSyncTrigger.FETCH,
            fetchedChunks = chunkList,
        ).run {
            channelManager.channelCache.messageSyncManager.runSync(this)
        }

        return true
    }

    /**
     * Builds a copy that asks only for older messages; for example, limit 30 gives previous 30,
     * next 0, ts included. Callers in this class always pass withoutCache = false.
     */
    private fun loadPreviousWithCacheOption(ts: Long, withoutCache: Boolean, limit: Int): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadPrevious()")
        val params = params.copy()
        params.nextResultSize = 0
        params.inclusive = true
        params.previousResultSize = limit

        return if (context.isCachingEnabled && !withoutCache) {
            loadMessages3(channel, ts, params, false)
        } else {
            loadMessagesWithoutCache2(channel, ts, params, false)
        }
    }

    /**
     * Mirror of loadPreviousWithCacheOption for newer messages: limit 20 gives previous 0, next
     * 20, ts included.
     */
    private fun loadNextWithCacheOption(
        ts: Long,
        withoutCache: Boolean,
        limit: Int,
        checkHasNext: Boolean
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadNext()")

        val params = params.copy()
        params.previousResultSize = 0
        params.inclusive = true
        params.nextResultSize = limit

        return if (context.isCachingEnabled && !withoutCache) {
            loadMessages3(channel, ts, params, checkHasNext)
        } else {
            loadMessagesWithoutCache2(channel, ts, params, checkHasNext)
        }
    }

    /**
     * Serves from cache only on a full cache hit; otherwise it fetches from the server, and if
     * that throws with caching enabled it falls back to whatever the cache holds.
     */
    private fun loadMessages3(
        channel: a_2,
        ts: Long,
        params: MessageListParams,
        checkHasNext: Boolean,
    ): MessageFetchResult {
        Logger.devFormatted(">> MessageRepository::loadMessages(), checkHasNext: $checkHasNext")

        // A null gapInfo skips the cache attempt and goes straight to the server.
        val gapInfo =
            channel.applyToChannel { localCacheInfo -> localCacheInfo.H1() }

        if (context.isCachingEnabled && gapInfo != null && gapInfo.containsTimestamp(ts)) {
            val messagesFromCache = loadMessagesFromCache2(ts, channel, params, checkHasNext)
            val messages = messagesFromCache.messages
            Logger.debug(">> MessageRepository::loadMessages(). result: $messagesFromCache")
            // The cached page qualifies only if gapInfo.coversAll accepts the returned messages;
            // if not, the cache result is discarded.
            if (gapInfo.coversAll(messages)) {
                var isCacheHit = true
                // Messages strictly after ts are counted, so the message at ts itself is not. For
                // example, ts = 1000 and nextResultSize = 20 with 15 cached messages later than
                // 1000 is a miss.
                if (params.nextResultSize > 0) {
                    val nextMessagesSize = messages.count { msg ->
                        msg.createdAt > ts
                    }
                    if (nextMessagesSize < params.nextResultSize) {
                        Logger.debug(">> MessageRepository::loadMessages(). message in chunk less than limit.")

                        isCacheHit = false
                    }
                }
                if (params.previousResultSize > 0) {
                    val prevMessagesSize = messages.count { msg ->
                        msg.createdAt < ts
                    }
                    // A short previous side is still a hit when prevSyncDone is true, since the
                    // cache then has nothing older to wait for; otherwise it is a miss.
                    if (prevMessagesSize < params.previousResultSize) {
                        val isPrevSyncFinished = gapInfo.prevSyncDone
                        if (!isPrevSyncFinished) {
                            Logger.devFormatted(">> MessageRepository::loadMessages(). prev message in chunk less than limit && prevsync is not finished.")
                            isCacheHit = false
                        }
                    }
                }
                if (isCacheHit) {
                    Logger.debug(">> MessageRepository::loadMessages() cache hit!")
                    return MessageFetchResult(
                        source = CacheState.CacheChunk(fromChunk = true),
                        messagesResult = messagesFromCache,
                        isCacheHit = true,
                        isChunkExtended = false
                    )
                }
            }
        }

        // Reached on any cache miss, or when caching is off.
        return try {
            loadMessagesWithoutCache2(channel, ts, params, checkHasNext)
                .also { result ->
                    Logger.debug("++ loadMessagesWithoutCache result size : ${result.messagesResult}")
                }
        } catch (e: Exception) {
            // With caching enabled, any exception from the server path is swallowed and the cached
            // messages are returned, marked fromChunk = false and not a hit; without caching the
            // exception goes to the caller.
            if (context.isCachingEnabled) {
                MessageFetchResult(
                    source = CacheState.CacheChunk(fromChunk = false),
                    messagesResult = loadMessagesFromCache2(ts, channel, params, checkHasNext),
                    isCacheHit = false,
                    isChunkExtended = false
                ).also { result ->
                    Logger.debug("++ loadMessagesFromCache result: ${result.messagesResult}")
                }
            } else {
                throw e
            }
        }
    }

    private fun loadMessagesFromCache2(
        ts: Long,
        channel: a_2,
        params: MessageListParams,
        checkHasNext: Boolean
    ): MessageListResult {
        Logger.debug(">> MessageRepository::loadMessagesFromCache(). checkHasNext; $checkHasNext")
        // hasNext is found by loading once more with one extra next message. For example, with
        // nextResultSize 20, 20 then 21 messages means hasNext is true; 12 then 12 means it is
        // false.
        val isSupportOneMore = params.nextResultSize > 0
        val oneMoreParams: MessageListParams =
            if (isSupportOneMore && checkHasNext) params.copy(nextResultSize = params.nextResultSize + 1) else params

        Logger.debug(">> MessageRepository::loadMessagesFromCache(). requestSize: [${params.previousResultSize}, ${params.nextResultSize}], oneMoreParamsSize: [${oneMoreParams.previousResultSize}, ${oneMoreParams.nextResultSize}]")
        return if (context.isCachingEnabled) {
            val messages = channelManager.channelCache.loadMessages(ts, channel, params)
            Logger.debug(">> MessageRepository::loadMessagesFromCache(). list: ${messages.size}")
            // Only the first list is stamped with the TTL; the second load is used just for its
            // size.
            applyParams(params, messages)
            if (isSupportOneMore && checkHasNext) {
                val oneMoreMessages = channelManager.channelCache.loadMessages(ts, channel, oneMoreParams)
                Logger.debug("messages count: ${messages.size}, oneMore messages count: ${oneMoreMessages.size}")
                MessageListResult(messages, messages.size != oneMoreMessages.size)
            } else {
                // Without the extra load, the result is built from the messages alone.
                MessageListResult(messages)
            }
        } else {
            // With caching disabled, the cache path always yields an empty list.
            MessageListResult(emptyList())
        }
    }

    private fun loadMessagesWithoutCache2(
        channel: a_2,
        ts: Long,
        params: MessageListParams,
        checkHasNext: Boolean
    ): MessageFetchResult {
        Logger.debug(">> MessageRepository::loadMessagesWithoutCache(). ts: $ts, checkHasNext: $checkHasNext")
        // The server request uses the adjusted params when caching is on. The caller's params are
        // still used later for the TTL stamp.
        val loadParams = if (context.isCachingEnabled) {
        requestLoadParam(params)
        } else params
        // Get gap info
        val gapInfo =
            channel.applyToChannel { localCacheInfo -> localCacheInfo.H1() }
        // Cache is used without gap info, when ts lies in the gap, or when both directions are requested
        val useCache: Boolean =
            gapInfo == null || gapInfo.containsTimestamp(ts) ||
                    (loadParams.nextResultSize > 0 && loadParams.previousResultSize > 0)
        // Blocking fetch by timestamp. useCache is sent as checkContinuousMessages, which asks the
        // server whether the result is continuous.
        val result =
            messageManager.getMessagesBlocking(
                channel = channel,
                idOrTimestamp = Either.Right(ts),
                params = loadParams,
                checkContinuousMessages = useCache,
                checkHasNext = checkHasNext
            )

        Logger.devFormatted("loadParam: ${ParamsAdjuster.describe(loadParams)}. result: $result")

        val messages = result.messages

        var isSyncRequested = false
        // isContinuous is nullable; only an explicit true starts a chunk sync, and false or null
        // leads to clearSyncState.
        if (result.isContinuous == true) {
            val isPrevSyncFinished =
                loadParams.previousResultSize > 0 && messages.size < loadParams.previousResultSize
            val chunk = MessageChunk.fromMessages(
                messages = messages,
                prevSyncDone = isPrevSyncFinished
            )
            if (chunk != null) {
                isSyncRequested = requestSync(listOf(chunk))
            }
        } else {
            clearSyncState(ts, loadParams)
        }

        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. messages: ${messages.size}")

        // Every fetched message is upserted into channelCache; an empty fetch skips the call and
        // gives no upsert results.
        val upsertResults = if (messages.isNotEmpty()) {
            channelManager.channelCache.upsertMessages(
                channel = channel,
                messages = messages,
            ).second
        } else emptyList()

        Logger.debug(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")

        applyParams(params, messages)

        // CacheLoaded marks a server result; isChunkExtended is true only if requestSync started a
        // sync.
        return MessageFetchResult(
            source = CacheState.CacheLoaded,
            messagesResult = result,
            upsertResults = upsertResults,
            isCacheHit = false,
            isChunkExtended = isSyncRequested
        )
    }

    /**
     * Replaces any earlier message change-log sync, then runs it on messageChangeLogExecutor and
     * sends each batch to handler.
     */
    fun requestMessageChangeLogs2(
        tokenDataSource: TokenHolder,
        handler: MessageChangeLogCallback?
    ) {
        Logger.debug(">> MessageRepository::requestMessageChangeLogs()")
        messageChangeLogSync = MessageChangeLogsSync(
            context = context,
            channelManager = channelManager,
            channel = channel,
            params = MessageChangeLogsParams.from(params),
            tokenDataSource = tokenDataSource,
        )

        messageChangeLogExecutor.submitSafely {
            try {
                // The field is read when the task runs, so a later request or dispose3 changes
                // which sync, if any, runs here.
                messageChangeLogSync?.sync { result ->
                    run {

                        Logger.debug(
                            "++ updatedMessages size=${result.updatedMessages.size}, deletedMessageIds size=${result.deletedMessageIds.size}, token=${result.token}"
                        )

                        // Apply filtering here.
                        val (
                            matches,
                            doesntMatch
                        ) = result.updatedMessages.partition { msg ->
                            params.accepts(msg)
                        }
                        val updatedMessages = matches

                        // Updated messages that no longer pass params.accepts are reported as
                        // deleted. For example, 5 updated with 2 rejected and 1 deleted gives 3
                        // updated and 3 deleted ids.
                        val deletedMessageIds = result.deletedMessageIds + doesntMatch.map {
                            it.messageId
                        }
                        applyParams(params, updatedMessages)

                        handler?.onResult(
                            Either.Left(
                                result.copy(
                                    updatedMessages = updatedMessages,
                                    deletedMessageIds = deletedMessageIds
                                )
                            )
                        )
                    }
                }
            } catch (e: SendbirdException) {
                // Only SendbirdException is caught and passed to handler as Right; a null handler
                // just drops it.
                Logger.devThrowable(e)
                handler?.onResult(Either.Right(e))
            }
        }
    }


    /**
     * Same pattern as requestMessageChangeLogs2 for polls, but each batch is passed on unfiltered
     * and unchanged.
     */
    fun requestPollChangeLogs2(
        tokenDataSource: TokenHolder,
        handler: PollChangeLogCallback?
    ) {
        Logger.debug(">> MessageRepository::requestPollChangeLogs()")
        pollChangeLogSync = PollChangeLogsSync(
            context,
            channelManager,
            channel,
            tokenDataSource
        )

        pollChangeLogExecutor.submitSafely {
            try {
                pollChangeLogSync?.sync { it: PollChangeLogsResult ->
                    run {
                        Logger.debug(
                            "++ updatedPolls size=${it.updatedPolls.size}, deletedPollIds size=${it.deletedPollIds.size}, token=${it.token}"
                        )
                        handler?.onResult(Either.Left(it))
                    }
                }
            } catch (e: SendbirdException) {
                Logger.devThrowable(e)
                handler?.onResult(Either.Right(e))
            }
        }
    }

    /**
     * Both callers call this only when caching is enabled.
     */
    private fun requestLoadParam(param: MessageListParams): MessageListParams {
        return ParamsAdjuster.adjust(param)
    }

    /**
     * Left carries a filtered change-log batch and Right the exception that stopped the sync;
     * onResult can be called several times, once per batch.
     */
    interface MessageChangeLogCallback {
        fun onResult(result: Either<MessageChangeLogsResult, SendbirdException>)
    }

    /**
     * Left carries a poll change-log batch and Right the exception that stopped the sync.
     */
    interface PollChangeLogCallback {
        fun onResult(result: Either<PollChangeLogsResult, SendbirdException>)
    }

    companion object {
        // Copies the list's message TTL onto each message
        private fun applyParams(params: MessageListParams, messages: List<BaseMessage>) {
            // Changes the message objects in place, so every list that holds them sees the new
            // TTL.
            messages.forEach { message ->
                message.messageTtl = params.messageTtl
            }
        }
    }
}
