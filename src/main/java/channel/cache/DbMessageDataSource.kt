/*
 * Keeps a local cache of chat messages in two layers: a database reached through a MessageDao, and
 * in-memory lists of pending and failed messages grouped by channel URL. Writes usually go to the
 * database first, through runDbJob or addDbJobForced, and then to memory through
 * updateMemoryCache. updateMemoryCache pairs each incoming message with the earlier pending or
 * failed copy that has the same requestId and reports the status change as a MessageUpsertResult.
 * Both memory maps are shared state guarded by one ReentrantLock, and the private helpers that
 * touch them without locking expect the caller to hold it. setAutoResendEnabled fills the memory
 * lists from the database.
 */
package channel.cache

import app.chat.log.Logger
import app.groupchannel.MessageListParams
import app.message2.BaseMessage
import app.message2.ReactionEvent
import app.message2.ThreadInfoEvent
import app.sendbird.connection.ConnectionManager
import app.dao.MessageDao
import app.poll.Poll
import app.poll.PollUpdateEvent
import app.poll.PollVoteEvent
import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class DbMessageDataSource(
    private val context: ConnectionManager,
    db: DbConnection,
) : BaseDataSource<MessageDao>(context, db), ChatCacheStore {
    /**
     * Kept as a field so getDbConnection and getDao can reach the db passed to the constructor.
     */
    private val dbConnection: DbConnection = db

    override fun getContext(): ConnectionManager = context

    override fun getDbConnection(): DbConnection = dbConnection
    /**
     * Pending messages per channel URL, in insertion order. A message enters only with
     * sendingStatus PENDING and leaves when a message with the same requestId is upserted or
     * cancelled, or when its channel is cleared.
     */
    private val pendingMessages = LinkedHashMap<String, MutableList<BaseMessage>>()
    /**
     * Failed messages per channel URL, with the same shape and rules as pendingMessages, keyed on
     * sendingStatus FAILED.
     */
    private val failedMessages = LinkedHashMap<String, MutableList<BaseMessage>>()
    /**
     * One lock guards both maps, so the remove-then-add in updateMemoryCache happens as a single
     * step for other threads.
     */
    private val lock = ReentrantLock()

    override fun getDao(): MessageDao? = dbConnection.getMessageCache()

    /**
     * True when the connection has no current user. In that case the memory reads and
     * upsertDbCache2 return empty or false at once.
     */
    private fun isDbDisabled(): Boolean {
        return context.hasNoCurrentUser
    }

    private fun clearMemoryCacheForChannels(channelUrls: List<String>) {
        Logger.devFormatted(">> MessageDataSource::clearMemoryCache(), channels: ${channelUrls.size}")
        // Drops both the pending and the failed list of each listed channel under one hold of the
        // lock. URLs with no entry are ignored.
        lock.withLock {
            channelUrls.forEach { channelUrl ->
                pendingMessages.remove(channelUrl)
                failedMessages.remove(channelUrl)
            }
        }
    }

    /**
     * Removes and returns only the first message whose requestId equals the given one, or null if
     * there is none. Because == works on nullable values, a null requestId matches messages whose
     * requestId is also null. The list is changed in place, so callers must hold lock.
     */
    private fun MutableList<BaseMessage>.removeMessageByRequestId(requestId: String?): BaseMessage? {
        val iterator = iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.requestId == requestId) {
                iterator.remove()
                return message
            }
        }
        return null
    }

    /**
     * Add a message to memory cache - assumes lock is held by caller
     */
    private fun addToMemoryCache(message: BaseMessage) {
        // Any other status, such as SUCCEEDED, is not stored. A message that succeeded therefore
        // leaves memory once findPendingMessage has removed its earlier copy.
        when (message.sendingStatus) {
            SendingStatus.FAILED -> {
                failedMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
            }

            SendingStatus.PENDING -> {
                pendingMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
            }

            else -> { /* other statuses are not cached in memory */
            }
        }
    }

    /**
     * Update memory cache with messages
     * 
     * @return list of upsert results
     */
    private fun updateMemoryCache(messages: List<BaseMessage>): List<MessageUpsertResult> {
        Logger.devFormatted(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
        return lock.withLock {
            messages.map { message ->
                val oldMessage = findPendingMessage(message)
                addToMemoryCache(message)

                MessageUpsertResult(
                    oldMessage,
                    message,
                    if (oldMessage != null) {
                        when (oldMessage.sendingStatus) {
                            SendingStatus.FAILED -> {
                                when (message.sendingStatus) {
                                    SendingStatus.SUCCEEDED -> MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                                    SendingStatus.PENDING -> MessageUpsertResult.UpsertType.FAILED_TO_PENDING
                                    else -> MessageUpsertResult.UpsertType.NOTHING
                                }
                            }

                            SendingStatus.PENDING -> {
                                when (message.sendingStatus) {
                                    SendingStatus.SUCCEEDED -> MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                                    SendingStatus.FAILED -> MessageUpsertResult.UpsertType.PENDING_TO_FAILED
                                    else -> MessageUpsertResult.UpsertType.NOTHING
                                }
                            }

                            else -> MessageUpsertResult.UpsertType.NOTHING
                        }
                    } else if (message.sendingStatus == SendingStatus.PENDING) {
                        MessageUpsertResult.UpsertType.PENDING_CREATED
                    } else {
                        MessageUpsertResult.UpsertType.NOTHING
                    }
                )
            }
        }
    }

    /**
     * Upsert messages to database
     * 
     * @return true if messages were saved to database
     */
    private fun upsertDbCache2(
        channel: a_2,
        messages: List<BaseMessage>,
    ): Boolean {
        Logger.devFormatted(">> MessageDataSource::upsertDbCache(), isMessageCacheSupported: ${channel.g0()}")
        // Returns false without touching the database when there is no current user or when
        // channel.g0() is false. Otherwise it returns what runDbJob yields, with false passed as
        // the default, and the messages are stored under channel.W().
        if (isDbDisabled()) return false

        return if (channel.g0()) {
            runDbJob(false) { dao ->
                dao.upsertAll2(channel.W(), messages)
            }
        } else {
            false
        }
    }

    private fun filterUpsertResults(
        messages: List<BaseMessage>,
        notifyUpsertResults: Boolean = true,
        manualUpsertResults: List<MessageUpsertResult>? = null,
    ): List<MessageUpsertResult> {
        val results = updateMemoryCache(messages)

        // Drops every NOTHING result, so callers see only real transitions. For example, a
        // SUCCEEDED message with no cached copy is left out.
        return results.filterTo(mutableListOf()) {
            it.upsertType != MessageUpsertResult.UpsertType.NOTHING
        }
    }


    /**
     * Passes channelUrl, timestamp and status to the DAO's updateNotificationStatusBefore and
     * returns its Boolean, with false passed as the runDbJob default.
     */
    override fun updateNotificationStatus(
        channelUrl: String,
        timestamp: Long,
        messageStatus: NotificationMessageStatus,
    ): Boolean {
        Logger.devFormatted(">> MessageDataSource::updateAllNotificationMessageStatusBefore(), channelUrl=$channelUrl, timestamp = $timestamp")
        return runDbJob(false) { dao ->
            dao.updateNotificationStatusBefore(channelUrl, timestamp, messageStatus)
        }
    }

    /**
     * Reads one message by channel and id straight from the database. The memory lists are not
     * consulted.
     */
    override fun getMessage(
        channelUrl: String,
        messageId: Long,
    ): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::BaseMessage(), channelUrl: $channelUrl, messageId = $messageId")
        return runDbJob(null) { dao ->
            dao.getMessage2(channelUrl, messageId)
        }
    }

    /**
     * Database job that fills the memory maps, first with the pending messages returned by
     * deleteInvalidAndLoadPending (which receives the auto-resend flag), then with the failed
     * ones. Messages are appended to the existing lists without clearing them, and the lock is
     * taken once per message rather than for the whole load.
     */
    private inner class LoadAllLocalMessagesTask(
        private val autoResendEnabled: Boolean,
    ) : BaseDataSource.DbJob<MessageDao, Nothing?> {
        override fun call(dao: MessageDao): Nothing? {
            val pendingMessages = dao.deleteInvalidAndLoadPending(autoResendEnabled)
            pendingMessages.forEach { message ->
                lock.withLock {
                    this@DbMessageDataSource.pendingMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
                }
            }
            val failedMessages = dao.loadFailedMessages()
            failedMessages.forEach { message ->
                lock.withLock {
                    this@DbMessageDataSource.failedMessages.getOrPut(message.channelUrl) { mutableListOf() }.add(message)
                }
            }
            Logger.devFormatted("load all local messages finished()")
            return null
        }
    }

    override fun setAutoResendEnabled(autoResendEnabled: Boolean) {
        Logger.devFormatted(">> MessageDataSource::loadAllLocalMessages() autoResendEnabled=$autoResendEnabled")
        // Runs LoadAllLocalMessagesTask through runDbJob with the given flag. The only other
        // effect is the log line.
        runDbJob(null, LoadAllLocalMessagesTask(autoResendEnabled))
    }

    override fun deleteMessages(
        channelUrl: String,
        messageIds: List<Long>,
    ): Int {
        Logger.devFormatted(">> MessageDataSource::deleteAllByIds(). ids: ${messageIds.size}")

        // Deletes the given ids of one channel from the database and returns the DAO's count, with
        // 0 as the default. The memory lists are left unchanged.
        return addDbJobForced(0, false) { dao ->
            dao.deleteByIds(channelUrl, messageIds)
        }
    }

    override fun getMessageByRequestId(
        channelUrl: String,
        requestId: String,
    ): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::getPendingMessage(). channelUrl: $channelUrl, requestId: $requestId")
        return lock.withLock {
            // Looks only in the channel's pending list and leaves the match in place. A failed
            // message with this requestId is not found.
            pendingMessages[channelUrl]?.find { it.requestId == requestId }
        }
    }

    override fun applyMessageEvent(
        channelUrl: String,
        event: ThreadInfoEvent,
    ): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::updateThreadInfo()")
        // Loads the message, applies the thread info event and writes the message back only when
        // applyThreadInfo returns true. Returns the updated message, or null when the message is
        // absent or unchanged.
        return runDbJob(null) { dao ->
            dao.getMessage2(channelUrl, event.messageId)
                ?.let { message ->
                    if (message.applyThreadInfo(event)) {
                        message
                    } else {
                        null
                    }
                }?.let { message ->
                    dao.upsert2(channelUrl, message)
                    message
                }
        }
    }

    /**
     * Insert messages which are marked for auto-resend to db
     *
     * @param autoResendMessages Pending messages to be auto-resent when connected
     * @return List of upsert results
     */
    override fun upsertAutoResendMessages(autoResendMessages: List<BaseMessage>): List<MessageUpsertResult> {
        Logger.devFormatted(">> messages size: ${autoResendMessages.size}")
        // Each message is cloned, marked FAILED and taken off auto-resend, and a null clone is
        // dropped. The clones go to the database grouped by channel and then to updateMemoryCache.
        // There, a pending copy with the same requestId is removed and reported as
        // PENDING_TO_FAILED, while the clone joins failedMessages.
        val failedMessages = autoResendMessages.mapNotNullTo(mutableListOf()) { message ->
            BaseMessage.clone(message)?.apply {
                onSendingStatusChanged(SendingStatus.FAILED)
                isAutoResendRegistered = false
            }
        }

        // group messages by channel url
        val groupedFailedMessages = failedMessages.groupBy { it.channelUrl }

        // The result of the database write is discarded, and memory is updated whatever it is.
        addDbJobForced(true, false) { dao ->
            groupedFailedMessages.forEach { (channelUrl, messages) ->
                dao.upsertAll2(channelUrl, messages)
            }

        }

        // Unlike upsertMessages, these results are not filtered, so NOTHING entries stay in the
        // returned list.
        return updateMemoryCache(failedMessages)
    }

    override fun applyMessageUpdateEvent(
        channelUrl: String,
        event: ReactionEvent,
    ): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::updateReaction()")
        // Follows the same read-apply-write flow as the thread info overload, with applyReaction
        // deciding whether the message changed.
        return runDbJob(null) { dao ->
            dao.getMessage2(channelUrl, event.messageId)
                ?.let { message ->
                    if (message.applyReaction(event)) {
                        message
                    } else {
                        null
                    }
                }?.let { message ->
                    dao.upsert2(channelUrl, message)
                    message
                }
        }
    }

    override fun updateSendingStatus(
        channelUrl: String,
        sendingStatus: SendingStatus,
    ): Int {
        // Counts the channel's database messages that have the given status, with 0 as the
        // default, and logs the count. Nothing is written.
        return (runDbJob(0) { dao ->
            dao.countMessages(channelUrl, sendingStatus)
        }).also {
            Logger.devFormatted(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $it")
        }
    }

    override fun getAllMessages(): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadAllPendingMessages()")
        if (isDbDisabled()) {
            return emptyList()
        }

        return lock.withLock {
            // Flattens the pending lists of every channel into one new list, ordered by when each
            // channel was first added.
            pendingMessages.values.flatten()
        }
    }

    override fun applyPollUpdate(
        channelUrl: String,
        pollUpdateEvent: PollUpdateEvent,
    ) {
        Logger.devFormatted(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: $channelUrl, pollUpdateEvent: $pollUpdateEvent")
        // Hands the poll update to the DAO for this channel. The result is discarded.
        runDbJob(null) { dao ->
            dao.applyPollUpdate(channelUrl, pollUpdateEvent)
        }
    }

    override fun getMessages(
        channel: a_2,
    ): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadFailedMessages() channel: ${channel.W()}")
        if (isDbDisabled()) {
            return emptyList()
        }

        return lock.withLock {
            // Returns a copy, so later changes to the memory list do not reach the caller.
            failedMessages[channel.W()]?.toList() ?: emptyList()
        }
    }

    override fun deleteFailedMessages(
        channel: a_2,
        failedMessages: List<BaseMessage>,
    ): List<String> {
        Logger.devFormatted(">> MessageDataSource::removeFailedMessages() channel: ${channel.W()}, failed messages size: ${failedMessages.size}")

        // The parameter failedMessages shadows the field here. The DAO receives the passed list
        // together with the channel object.
        addDbJobForced(emptyList(), false) { dao ->
            dao.deleteFailedMessages(channel, failedMessages)
        }

        return lock.withLock {
            // mapNotNull walks the passed list, while findFailedMessage removes entries from the
            // field's list. Only the requestIds of messages that were actually cached as failed
            // are returned.
            failedMessages.mapNotNull {
                findFailedMessage(it)?.requestId
            }
        }
    }

    override fun loadMessages(
        ts: Long,
        channel: a_2,
        params: MessageListParams,
    ): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadMessages(). ts: $ts, channel: ${channel.W()}, params: $params")
        // Loads the channel's messages from the database relative to ts, as shaped by params. The
        // memory lists are not merged in.
        return runDbJob(emptyList()) { dao ->
            dao.loadMessages4(ts, channel, params)
        }
    }

    override fun countMessagesBefore(
        channelUrl: String,
        messageOffset: Long,
    ): Int {
        Logger.devFormatted(">> MessageDataSource::deleteAllBefore(), messageOffset = $messageOffset")
        // Deletes the channel's database messages before messageOffset through deleteAllBefore2
        // and returns the DAO's Int, with 0 as the default.
        return addDbJobForced(0, false) { dao ->
            dao.deleteAllBefore2(channelUrl, messageOffset)
        }
    }

    override fun clearAll() {
        Logger.devFormatted(">> MessageDataSource::clearMemoryCache()")
        // Empties both memory maps. Database rows are kept.
        lock.withLock {
            failedMessages.clear()
            pendingMessages.clear()
        }
    }

    private fun findPendingMessage(message: BaseMessage): BaseMessage? {
        // Removes the copy as well as finding it. The channel's pending list is tried first, then
        // the failed list, so at most one copy is taken. The caller must hold lock.
        return pendingMessages[message.channelUrl]?.removeMessageByRequestId(message.requestId)
            ?: findFailedMessage(message)
    }

    override fun applyPollVote(
        channelUrl: String,
        pollVoteEvent: PollVoteEvent,
    ) {
        Logger.devFormatted(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: $channelUrl, pollVoteEvent: $pollVoteEvent")
        // Hands the poll vote to the DAO for this channel. The result is discarded.
        runDbJob(null) { dao ->
            dao.applyPollVote(channelUrl, pollVoteEvent)
        }
    }

    override fun isAutoResendEnabled(): Boolean {
        Logger.devFormatted(">> MessageDataSource::clearDb()")
        // Clears the DAO's data through dao.clear() and returns true, which is also the default.
        // The memory maps are not cleared here.
        return addDbJobForced(true, true) { dao ->
            dao.clear()
            true
        }
    }

    override fun upsertPolls(channelUrl: String, polls: List<Poll>) {
        Logger.devFormatted(">> MessageDataSource::updatePollToMessage(). channelUrl: $channelUrl, polls: $polls")
        runDbJob(null) { dao ->
            dao.updatePolls(channelUrl, polls)
        }
    }

    override fun hasPendingMessages(): Boolean {
        // Runs vacuum2 on the DAO. A thrown failure is logged and becomes false instead of
        // propagating, and success gives true.
        return addDbJobForced(false, false) { dao ->
            runCatching {
                dao.vacuum2()
            }.onFailure {
                Logger.devThrowable(it)
            }.isSuccess
        }
    }

    private fun findFailedMessage(message: BaseMessage): BaseMessage? {
        // Removes and returns the failed copy that has the same requestId. The caller must hold
        // lock.
        return failedMessages[message.channelUrl]?.removeMessageByRequestId(message.requestId)
    }

    override fun getSendingStatusCounts(
        channelUrls: List<String>,
        sendingStatus: SendingStatus?,
    ): Pair<Int, Long> {
        Logger.devFormatted(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}, sendingStatus: $sendingStatus")
        // The memory lists of these channels are dropped whatever sendingStatus is passed, and
        // only the database delete filters by it. Returns the DAO's Pair, with (0, 0L) as the
        // default.
        clearMemoryCacheForChannels(channelUrls)
        return addDbJobForced(Pair(0, 0L), false) { dao ->
            dao.deleteAllInChannels(channelUrls, sendingStatus)
        }
    }

    override fun upsertMessage(message: BaseMessage) {
        Logger.devFormatted(">> MessageDataSource::cancelMessage(), requestId = ${message.requestId}")
        // Removes the message from the database first, then from memory (pending list first, then
        // failed). The removed copy is discarded.
        addDbJobForced(emptyList(), false) { dao ->
            dao.deleteLocalMessages2(message.channelUrl, listOf(message))
        }
        lock.withLock {
            findPendingMessage(message)
        }
    }

    override fun upsertMessages(
        channel: a_2,
        messages: List<BaseMessage>,
    ): Pair<Boolean, List<MessageUpsertResult>> {
        Logger.devFormatted(">> MessageDataSource::upsertMessages(), isMessageCacheSupported: ${channel.g0()}")
        // The database is written first, then memory. The memory step runs even when
        // upsertDbCache2 skipped the database and returned false.
        val isCacheUpserted = upsertDbCache2(channel, messages)
        val upsertResults = filterUpsertResults(messages)
        return Pair(isCacheUpserted, upsertResults)
    }

    override fun getPendingMessages(
        channel: a_2,
    ): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadPendingMessages(). channel: ${channel.W()}")
        if (isDbDisabled()) {
            return emptyList()
        }

        return lock.withLock {
            // Returns a copy of the channel's pending list in insertion order, or an empty list.
            pendingMessages[channel.W()]?.toList() ?: emptyList()
        }
    }
}
