/*
 * Queues sync requests for one channel and drains them one at a time on a dedicated work executor,
 * picking for each request a back sync from its trigger and the channel's current message chunk.
 * Listeners in the broadcaster hear onSyncRun before each request's sync and onSyncError after it.
 * A constructor-triggered request also starts a changelog sync on a second executor, and that
 * sync's token is kept in changeLogToken between results. Callers add requests with addParams and
 * then call run. run returns early when the work executor is no longer active, and dispose shuts
 * both executors down.
 */
package app.message

import channel.cache.upsertChannelWithDefaultMode
import channel.cache.getChannelWithDefaults
import app.broadcast.ListenerRegistry
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.database.TokenHolder
import app.json.Either
import app.message.MessageSyncManager.MessageSyncListener
import app.json.ExecutorProvider
import app.json.isActive
import app.json.shutdownAndAwait
import app.json.submitSafely
import app.notification2.applyToChannel
import app.sendbird.connection.ConnectionManager
import app.groupchannel.MessageChangeLogsParams
import changelog.MessageChangeLogsResult
import changelog.FetchedChunksSyncRequest
import changelog.MessageChangeLogsSync
import changelog.MessageSyncRequest
import changelog.MessageSyncResult
import changelog.TargetTsSyncRequest
import changelog.TimestampRangeSyncRequest
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.BaseSync
import com.sendbird.android.internal.caching.sync.MessageSync
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.internal.log.PredefinedTag
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * 특정 채널을 sync하는 데 필요한 리소스를 관리하는 클래스입니다.
 * 예) sync할 항목을 담는 [messageSyncParamsQueue],
 *     message sync의 생명주기 이벤트를 디스패치하기 위한 [messageSyncLifeCycleBroadcaster]
 */
internal class MessageSyncRunner(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
    val channelUrl: String,
    private val channelType: ChannelType,
    // MessageSyncListener의 Broadcaster
    private val messageSyncLifeCycleBroadcaster: ListenerRegistry<MessageSyncListener>,
) {
    /**
     * Requests waiting to run, filled by addParams and drained by the loop in run, so a request
     * added while a run is in progress is picked up by that same run.
     */
    val messageSyncParamsQueue: BlockingQueue<MessageSyncRequest> = LinkedBlockingDeque()

    /**
     * Handed to each created sync when it runs; set through setSyncCallback and may be null.
     */
    private var syncCallback: BaseSync.a_2<MessageSyncResult>? = null

    /**
     * running중인 MessageSync
     */
    @Volatile
    private var runningMessageSync: MessageSync? = null

    /**
     * Changelogs token for this channel
     */
    private val changeLogToken = AtomicReference("")

    /**
     * Runs the sync loop that run submits.
     */
    private val workExecutor = ExecutorProvider.createExecutor("msw-we")

    /**
     * Runs the changelog sync started for constructor-triggered requests, outside the task of the
     * back-sync loop.
     */
    private val closeExecutor = ExecutorProvider.createExecutor("msw-clse")

    /**
     * [runningMessageSync]를 생성하는 데 사용할 수 있는 resource를 종료합니다.
     */
    fun dispose() {
        Logger.debug("dispose(). runningMessageSync=$runningMessageSync")
        // Clearing the queue first makes the worker loop's next poll return null, so the loop
        // stops after its current request.
        messageSyncParamsQueue.clear()
        // Applies only to the sync currently set; there is none when no request has produced a
        // sync.
        runningMessageSync?.e()
        workExecutor.shutdownAndAwait()
        closeExecutor.shutdownAndAwait()
    }

    fun addParams(params: MessageSyncRequest) {
        Logger.debug("add($params). current count: ${messageSyncParamsQueue.size}")
        messageSyncParamsQueue.add(params)
    }

    fun run() {
        Logger.devFormatted("run($channelUrl). sync count: ${messageSyncParamsQueue.size}")
        // Nothing to do when no request is queued.
        if (messageSyncParamsQueue.isEmpty()) return

        // executor 종료
        if (workExecutor.isActive().not()) return

        // Set by the inner catch so the outer catch can tell whether listeners already heard about
        // the failure, which avoids a second onSyncError for the same request.
        var exception: Exception? = null
        // Last polled request, used by the outer catch to name the request when it reports a
        // failure the inner catch did not record.
        var currentParams: MessageSyncRequest? = null
        try {
            workExecutor.submitSafely {
                while (true) {
                    // poll returns null once the queue is empty, which ends the loop and the
                    // submitted task.
                    val params = messageSyncParamsQueue.poll() ?: break
                    Logger.debug("sync params: $params")
                    currentParams = params
                    // The channel is looked up again for every request, not once per run.
                    val channel = channelManager.getChannelWithDefaults(channelType, true, channelUrl, true)
                    Logger.debug("run for channel ${channel.W()}, ${System.identityHashCode(channel)}")

                    var backSync: MessageSync? = null
                    // CONSTRUCTOR may build a timestamp-range sync, DISPOSE may build a new sync
                    // or extend a chunk, and FETCH only merges fetched chunks and always yields
                    // null; a null result means nothing runs for this request.
                    backSync = when (params.trigger) {
                        MessageSyncTrigger.CONSTRUCTOR -> {
                            // The changelog sync starts before the back sync is chosen, so it
                            // starts even when backSyncFromConstructor returns null.
                            startChangeLogsSync()
                            backSyncFromConstructor(channel, params)
                        }

                        MessageSyncTrigger.DISPOSE -> backSyncFromDispose(channel, params)
                        MessageSyncTrigger.FETCH -> backSyncFromFetch(channel, params)
                    }
                    // Published before the sync runs, so dispose on another thread can reach the
                    // current sync.
                    runningMessageSync = backSync

                    Logger.debug("runningMessageSync=$runningMessageSync")

                    try {
                        messageSyncLifeCycleBroadcaster.broadcast { onSyncRun(this@MessageSyncRunner, params) }
                        runningMessageSync?.x(syncCallback)
                    } catch (e: Exception) {
                        // Storing and rethrowing ends the loop, and any requests still queued stay
                        // in the queue.
                        exception = e
                        throw e
                    } finally {
                        // Runs after every request, whether it succeeded or failed, and passes the
                        // recorded exception, which is null if nothing was thrown.
                        messageSyncLifeCycleBroadcaster.broadcast {
                            onSyncError(this@MessageSyncRunner, params, exception)
                        }
                    }
                }
            }?.get()
        } catch (e: Exception) {
            // Reports only failures the inner block did not record, such as one thrown while the
            // channel is looked up, and only once a request has been polled; the exception is
            // rethrown either way.
            if (exception == null) currentParams?.let { params ->
                exception = e
                messageSyncLifeCycleBroadcaster.broadcast {
                    onSyncError(this@MessageSyncRunner, params, exception)
                }
            }
            throw e
        }

        Logger.debug("MessageSyncRunner run($channelUrl) done.")
    }

    private fun backSyncFromConstructor(channel: a_2, params: MessageSyncRequest): MessageSync? {
        val messageChunk = channel.applyToChannel(ConstructorChunkQuery)
        Logger.debug("backSyncFromConstructor. params: $params, chunk: $messageChunk")
        return when (params) {
            is TimestampRangeSyncRequest -> {
                // startingTs가 chunk.latestTs보다 늦지 않으면 동기화할 필요가 없습니다.
                val latestTs = messageChunk?.latestTs
                // Example: with latestTs 500, a startingTs of 400 or 500 returns null, while 600,
                // or no chunk at all, creates a sync that starts at startingTs with the request's
                // loop counts.
                if (latestTs != null && params.startingTs <= latestTs) {
                    Logger.debug(
                        "run($channelUrl) unhandled. triggered from constructor. " +
                            "messageChunk: $messageChunk, startingTs: ${params.startingTs}"
                    )
                    return null
                }
                Logger.debug("run($channelUrl) Doesn't have chunk ($messageChunk) or ${params.startingTs} later than ${messageChunk?.latestTs}")
                com.sendbird.android.internal.caching.sync.a_2(
                    context,
                    channelManager,
                    channel,
                    params.startingTs,
                    Either.Left(params.prevLoopCount),
                    Either.Left(params.nextLoopCount),
                )
            }

            else -> {
                // Other request types are ignored for this trigger.
                null
            }
        }
    }

    private fun backSyncFromDispose(channel: a_2, params: MessageSyncRequest): MessageSync? {
        val messageChunk = channel.applyToChannel(DisposeChunkQuery)
        Logger.debug("backSyncFromDispose. params: $params, chunk: $messageChunk")
        // A new sync is made only when no chunk exists and a start timestamp is given, and an
        // extension only when a chunk exists and target timestamps are given; every other
        // combination returns null.
        return if (messageChunk == null && params is TimestampRangeSyncRequest) {
            Logger.debug("run($channelUrl) Doesn't have chunk. create new chunk from ${params.startingTs}")
            com.sendbird.android.internal.caching.sync.a_2(
                context,
                channelManager,
                channel,
                params.startingTs,
                Either.Left(params.prevLoopCount),
                Either.Left(params.nextLoopCount),
            )
        } else if (messageChunk != null && params is TargetTsSyncRequest) {
            Logger.debug("run($channelUrl) Extend chunk. [${params.prevTargetTs}, ${params.nextTargetTs}]")
            // Target timestamps are passed as Either.Right, where the new-chunk case passes loop
            // counts as Either.Left.
            com.sendbird.android.internal.caching.sync.b_2(
                context,
                channelManager,
                channel,
                Either.Right(params.prevTargetTs),
                Either.Right(params.nextTargetTs),
            )
        } else {
            null
        }
    }

    private fun backSyncFromFetch(channel: a_2, params: MessageSyncRequest): MessageSync? {
        val messageChunk = channel.applyToChannel(FetchChunkQuery)
        Logger.debug("backSyncFromFetch. params: $params, chunk: $messageChunk")
        when (params) {
            is FetchedChunksSyncRequest -> {
                Logger.debug("extending chunk from fetched list. chunk: ${params.fetchedChunks}")
                channel.applyToChannel {
                    // The channel is written back through upsertChannelWithDefaultMode only when
                    // g3 returns true for the fetched chunks.
                    if (it.g3(params.fetchedChunks)) {
                        channelManager.upsertChannelWithDefaultMode(channel)
                    }
                }
            }

            else -> {
                return null
            }
        }
        // Fetch triggers never produce a sync object, so runningMessageSync becomes null for these
        // requests.
        return null
    }

    /**
     * 변경 로그 백 동기화를 시작합니다.
     */
    private fun startChangeLogsSync() {
        Logger.debug("MessageSyncRunner:startChangeLogsSync($channelUrl)")

        // Submitted without waiting, so startChangeLogsSync returns at once and the changelog sync
        // runs alongside the back sync.
        closeExecutor.submitSafely {
            run {
                try {
                    val channel = channelManager.getChannelWithDefaults(channelType, true, channelUrl, true)

                    MessageChangeLogsSync(
                        context,
                        channelManager,
                        channel,
                        MessageChangeLogsParams(),
                        object : TokenHolder {
                            // Shared by every changelog sync this runner starts, and updated by
                            // onChangeLogsResult.
                            override val token: String? get() = changeLogToken.get()
                            override fun clearToken() {
                                // Resets the token to the same empty value the reference starts
                                // with.
                                changeLogToken.set("")
                            }

                            // Base timestamp: the chunk's oldest timestamp when a chunk exists,
                            // otherwise context.expiryTime.
                            override val expiresAt: Long? get() {
                                val messageChunk = channel.applyToChannel(ChangeLogChunkQuery)
                                Logger.debug(PredefinedTag.MESSAGE_SYNC, "chunk: $messageChunk")
                                messageChunk?.oldestTs?.let {
                                    return it
                                }
                                Logger.debug(PredefinedTag.MESSAGE_SYNC, "changelogBaseTs=${context.expiryTime}")
                                return context.expiryTime
                            }
                        }
                    ).x { onChangeLogsResult(it) }
                    Logger.debug("MessageChangeLogsSync done: $channelUrl")
                } catch (e: SendbirdException) {
                    // Only SendbirdException is caught here; it ends this changelog sync and is
                    // logged.
                    Logger.debug("MessageChangeLogsSync interrupted: $channelUrl, e: $e")
                }
            }
        }
    }

    private fun onChangeLogsResult(changeLogsResult: MessageChangeLogsResult) {
        Logger.debug("Changelogs onNext: $channelUrl, result: $changeLogsResult")
        // Empty tokens are ignored, so a result without a token keeps the token already stored.
        if (changeLogsResult.token.isNotEmpty()) changeLogToken.set(changeLogsResult.token)
    }

    fun setSyncCallback(callback: BaseSync.a_2<MessageSyncResult>?) {
        syncCallback = callback
    }

    fun onSyncEvent(messageSync: MessageSyncManager.MessageSyncHandle?) {
    }

    /**
     * These four query objects each call H1 on the GroupChannel in the same way and differ only in
     * name.
     */
    private object ConstructorChunkQuery : (GroupChannel) -> MessageChunk? {
        override fun invoke(p1: GroupChannel) = p1.H1()
    }

    private object DisposeChunkQuery : (GroupChannel) -> MessageChunk? {
        override fun invoke(p1: GroupChannel) = p1.H1()
    }

    private object FetchChunkQuery : (GroupChannel) -> MessageChunk? {
        override fun invoke(p1: GroupChannel) = p1.H1()
    }

    private object ChangeLogChunkQuery : (GroupChannel) -> MessageChunk? {
        override fun invoke(p1: GroupChannel) = p1.H1()
    }

    override fun toString(): String {
        return "MessageSyncRunner(channelUrl='$channelUrl', messageSyncParamsQueue=$messageSyncParamsQueue, runningMessageSync=$runningMessageSync)"
    }
}
