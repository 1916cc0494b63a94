package app.message

import app.chat.log.Logger
import app.dao.BaseDao
import app.dao.MessageDao
import channel.cache.ChannelCacheUtils
import channel.cache.ChannelContentValuesWriter
import channel.cache.SyncedRange
import app.db.runInTransaction
import app.groupchannel.MessageListParams
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageSubtype
import app.message2.SendableMessage
import app.message2.UserMessage
import app.notification2.applyToChannel
import app.poll.Poll
import app.poll.PollUpdateEvent
import app.poll.PollVoteEvent
import app.schema.ColumnNames
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.b_2
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import kotlin.reflect.KClass

internal class MessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase,
) : BaseDao<BaseMessage>(writer, reader), MessageDao {
    // note: this method is called only for loadMessages. filters: messageType, senderIds, customTypes, replyTypeFilter
    private fun SQLiteQueryBuilder.applyFilters(params: MessageListParams): SQLiteQueryBuilder {
        params.messageTypeFilter.takeUnless { it == MessageTypeFilter.ALL }?.let {
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(it.value)
        }

        params.senderUserIds?.let {
            appendWhere(" AND ")
            appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${BaseDao.toInClause(it)}")
        }

        // An empty customTypes list or one containing "*" adds no filter.
        params.customTypes.takeIf { it.isNotEmpty() && !it.contains("*") }?.let {
            appendWhere(" AND ")
            appendWhere("custom_type IS NOT NULL AND custom_type IN ${BaseDao.toInClause(it.toList())}")
        }

        // NONE keeps only top-level messages. ONLY_REPLY_TO_CHANNEL also keeps replies flagged to
        // show in the channel. Other reply types add no filter.
        when (params.replyType) {
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }

            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }

            else -> {}
        }
        return this
    }

    private fun createStatusQuery(channelUrl: String?, sendingStatus: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
            appendWhere("sending_status = ")
            appendWhereEscapeString(sendingStatus.value)
            // A null channelUrl matches rows in every channel.
            channelUrl?.let {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(channelUrl)
            }
        }
    }

    private fun buildLoadQuery(channel: a_2, params: MessageListParams): SQLiteQueryBuilder {
        return createStatusQuery(channel.W(), SendingStatus.SUCCEEDED).applyFilters(params)
    }

    /**
     * Returns (deleted rows, total serialized_data bytes). Bytes are summed only when
     * sendingStatus is given and are read before deletion; with a null status the size stays 0.
     */
    private fun deleteAllByStatus(
        channelUrl: String,
        sendingStatus: SendingStatus?
    ): Pair<Int, Long> {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus"
        )
        var totalSize = 0L
        val (whereClause: String, args: Array<String>) = if (sendingStatus != null) {
            // The order must match the placeholders in the WHERE string below.
            val args = arrayOf(channelUrl, sendingStatus.value)
            createStatusQuery(channelUrl, sendingStatus).query(
                readableDatabase,
                ColumnNames.serializedColumns,
                null,
                null,
                null,
                null,
                null
            )?.use {
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }

                while (!it.isAfterLast) {
                    totalSize += it.getBlob(it.getColumnIndexOrThrow("serialized_data")).size
                    it.moveToNext()
                }
            }

            Pair(
                "channel_url = ? AND sending_status = ?",
                args
            )
        } else {
            val args = arrayOf(channelUrl)
            Pair(
                "channel_url = ?",
                args
            )
        }

        val affectedRows = delete(
            "sendbird_message_table",
            whereClause,
            args
        )

        return Pair(affectedRows, totalSize)
    }

    private fun deleteFailedMessage(channel: a_2, message: BaseMessage): Boolean {
        Logger.devFormatted(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.W()}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        // Returns false without touching the database unless the message is FAILED.
        if (message.sendingStatus != SendingStatus.FAILED) return false

        val selection = "channel_url = ? AND request_id = ? AND sending_status = ?"
        val args = arrayOf(
            channel.W(),
            message.requestId,
            SendingStatus.FAILED.value
        )

        return delete("sendbird_message_table", selection, args) >= 1
    }

    /**
     * This deletes, not just checks. It removes every row in the channel with this request_id
     * whose status is not SUCCEEDED, and returns true if at least one was removed.
     */
    private fun hasUnsentMessage(channelUrl: String, message: BaseMessage): Boolean {
        val selection = "channel_url = ? AND request_id = ? AND NOT sending_status = ?"
        val selectionArgs = arrayOf(
            channelUrl,
            message.requestId,
            SendingStatus.SUCCEEDED.value
        )

        return delete("sendbird_message_table", selection, selectionArgs) >= 1
    }

    /**
     * A negative limit means no limit. Rows for which readMessage returns null are skipped, so the
     * list can be shorter than the limit.
     */
    private fun queryMessages(
        builder: SQLiteQueryBuilder,
        order: String?,
        limit: Int
    ): MutableList<BaseMessage> {
        Logger.devFormatted(
            PredefinedTag.DB,
            "loadMessage(), query builder: $builder, order: $order, limit: $limit"
        )
        val list = mutableListOf<BaseMessage>()
        val cursor = builder.query(
            readableDatabase,
            ColumnNames.serializedColumns,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null,
        )

        cursor?.use {
            if (!it.isAfterLast) { it.moveToFirst() }
            while (!it.isAfterLast) {
                readMessage(it)?.let { message ->
                    list += message
                }
                it.moveToNext()
            }
        }

        Logger.devFormatted(
            PredefinedTag.DB,
            "++ total fetched message size=${list.size}"
        )

        return list
    }

    /**
     * Selects SUCCEEDED messages created strictly before ts whose notification status differs from
     * the target.
     */
    private fun queryStaleNotifications(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): MutableList<BaseMessage> {
        return createStatusQuery(channelUrl, SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")
            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(messageStatus.value)
        }.run {
            queryMessages(this, null, -1)
        }
    }

    @Suppress("LocalVariableName")
    override fun readMessage(cursor: Cursor): BaseMessage? {
        val serializedData =
            cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        val type: KClass<*> = BaseMessage::class

        return when (type) {
            GroupChannel::class, b_2::class, a_2::class -> {
                BaseChannel.s.c(serializedData)?.apply {
                    cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest")).let { oldest ->
                        if (oldest > 0) {
                            val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                            val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            applyToChannel(SyncedRange(oldest, latest, prevDone))
                        }
                    }

                    var localCacheSize: Long? = null

                    try {
                        localCacheSize = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalStateException) {
                        Logger.log("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                    }

                    localCacheSize?.let { F0(it) }
                }
                null
            }

            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.deserialize(serializedData)
            }

            else -> null
        }
    }

    fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devFormatted(
            PredefinedTag.DB,
            "loadAllPendingMessages"
        )

        // Covers every channel, oldest first.
        return createStatusQuery(null, SendingStatus.PENDING).run {
            queryMessages(this, "created_at ASC", -1)
        }
    }

    override fun toContentValues(content: BaseMessage): ContentValues {
        val contentValues = ContentValues()

        val type: KClass<*> = BaseMessage::class

        when (type) {
            GroupChannel::class, b_2::class, a_2::class -> {
                content as a_2

                content.applyToChannel(
                    ChannelContentValuesWriter(contentValues)
                )

                contentValues.put("serialized_data", content.v0())
                contentValues.put("channel_type", content.D().value)
            }

            UserMessage::class, FileMessage::class, MessageSubtype::class, AdminMessage::class, BaseMessage::class -> {
                contentValues.put("channel_url", content.channelUrl)
                contentValues.put("channel_type", content.channelType.value)
                contentValues.put("message_id", content.messageId)
                contentValues.put("request_id", content.requestId)
                contentValues.put("created_at", content.createdAt)
                contentValues.put("updated_at", content.updatedAt)
                contentValues.put("sending_status", content.sendingStatus.value)
                contentValues.put("notification_message_status", content.notificationMessageStatus.value)
                contentValues.put("custom_type", content.customType)
                // A missing sender is stored as an empty string, not NULL, so it passes the IS NOT
                // NULL check in applyFilters.
                contentValues.put("sender_user_id", content.sender?.h().orEmpty())
                // UserMessage is checked before SendableMessage, so only other sendable messages
                // are stored as FILE. Anything else gets an empty string and matches no message
                // type filter.
                contentValues.put("message_type", when (content) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is SendableMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                })
                contentValues.put("parent_message_id", content.parentMessageId)
                contentValues.put("is_reply_to_channel", content.isReplyToChannel)
                // 0 marks a message without a poll.
                if (content is UserMessage) {
                    contentValues.put("poll_id", content.poll?.id ?: 0L)
                } else {
                    contentValues.put("poll_id", 0)
                }
                contentValues.put("serialized_data", content.serialize())
                contentValues.put("auto_resend_registered", content.isAutoResendRegistered)
            }

            else -> {}
        }

        return contentValues
    }

    fun updateMessage(channelUrl: String, message: BaseMessage): Long {
        // The updated_at guard keeps an older copy from overwriting a newer one. With stored 200
        // and incoming 150, no row changes; with equal values the row is still rewritten.
        val whereClause =
            "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val args = arrayOf(
            channelUrl,
            message.updatedAt.toString(),
            message.messageId.toString()
        )

        return super.update(
            "sendbird_message_table",
            toContentValues(message),
            whereClause,
            args
        )
    }

    override fun updateNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devFormatted(
            PredefinedTag.DB,
            "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus"
        )

        // All rows change in one transaction. Each update passes the message's own updated_at, so
        // the timestamp guard matches the stored row. The result is always true.
        return writableDatabase.runInTransaction {
            queryStaleNotifications(channelUrl, ts, messageStatus).forEach {
                it.notificationMessageStatus = messageStatus
                updateMessage(channelUrl, it)
            }
            true
        }
    }

    override fun applyPollUpdate(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writableDatabase.runInTransaction {
            // Reading and writing share one transaction, so no other write can land between them.
            // A missing message or a non-user message is left alone.
            val message = getMessage2(channelUrl, pollUpdateEvent.messageId) as? UserMessage
                ?: return@runInTransaction
            // With no poll, the message is still upserted unchanged.
            message.poll?.applyUpdateEvent(pollUpdateEvent)

            upsert2(channelUrl, message)
        }
    }

    override fun applyPollVote(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writableDatabase.runInTransaction {
            val message = getMessage2(channelUrl, pollVoteEvent.messageId) as? UserMessage
                ?: return@runInTransaction
            message.poll?.applyVoteEvent(pollVoteEvent)

            upsert2(channelUrl, message)
        }
    }

    /**
     * A null status counts every row in the channel.
     */
    override fun countMessages(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devFormatted(PredefinedTag.DB, ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        val (whereClause: String, whereArgs: Array<String>) =
            if (sendingStatus == null) {
                val whereArgs = arrayOf(channelUrl)
                Pair(
                    "channel_url = ?",
                    whereArgs
                )
            } else {
                val whereArgs = arrayOf(channelUrl, sendingStatus.value)
                Pair(
                    "channel_url = ? AND sending_status = ?",
                    whereArgs
                )
            }

        return count("sendbird_message_table", whereClause, whereArgs).also {
            Logger.devFormatted(PredefinedTag.DB, ">> MessageDaoImpl::count(). count: $it")
        }
    }

    override fun clear() {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::clear()"
        )
        // Removes rows in all channels.
        delete("sendbird_message_table", null, null)
    }

    override fun deleteFailedMessages(channel: a_2, messages: List<BaseMessage>): List<String> {
        Logger.devFormatted(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.W()}, messages: ${messages.size}")
        // Returns request ids only for messages where at least one row was deleted.
        return writableDatabase.runInTransaction {
            messages.filter {
                deleteFailedMessage(channel, it)
            }.map {
                it.requestId
            }
        }
    }

    /**
     * The result is built by prepending, so it ends up ascending by created_at: previous, then
     * equal, then next. With ts=100, previous=2, next=1 and rows at 90, 95, 98, 100, 105, the
     * result is 95, 98, 100, 105.
     */
    override fun loadMessages4(
        ts: Long,
        channel: a_2,
        params: MessageListParams
    ): List<BaseMessage> {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.W()}, params: $params"
        )

        val returnList = mutableListOf<BaseMessage>()

        /** Fetch next messages */
        val nextResultSize = params.nextResultSize
        if (nextResultSize > 0) {
            val baseSb: SQLiteQueryBuilder = buildLoadQuery(channel, params)
                .apply {
                    appendWhere(" AND ")
                    appendWhere("created_at > $ts")
                }

            queryMessages(baseSb, "created_at ASC", nextResultSize).let { nextList ->
                Logger.devFormatted(
                    PredefinedTag.DB,
                    ">> MessageDaoImpl::loadMessages(). nextResultSize: $nextResultSize, listSize: ${nextList.size}"
                )

                returnList += nextList
            }
        }

        /** Fetch messages with the same timestamp */
        when {
            (params.previousResultSize > 0 && params.nextResultSize > 0) || params.isInclusive -> {
                val baseSb: SQLiteQueryBuilder = buildLoadQuery(channel, params)
                    .apply {
                        appendWhere(" AND ")
                        appendWhere("created_at = $ts")
                    }

                queryMessages(baseSb, "created_at ASC", -1).let { equalsList ->
                    Logger.devFormatted(
                        PredefinedTag.DB,
                        ">> MessageDaoImpl::loadMessages(). equals listSize: ${equalsList.size}"
                    )

                    returnList.addAll(0, equalsList)
                }
            }
            else -> {}
        }

        /** Fetch previous messages */
        val prevResultSize = params.previousResultSize
        if (prevResultSize > 0) {
            val baseSb = buildLoadQuery(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")

                val oldestMessageTimestamp = channel.applyToChannel {
                    it.I1()
                } ?: 0L

                // Previous rows are kept strictly after this value when it is positive. A result
                // of 0 or null leaves the lower bound open.
                if (oldestMessageTimestamp > 0) {
                    appendWhere(" AND ")
                    appendWhere("created_at > $oldestMessageTimestamp")
                }
            }

            // Sorting DESC with the limit picks the rows closest to ts. Reversing puts them back
            // in ascending order before they are prepended.
            queryMessages(baseSb, "created_at DESC", prevResultSize).reversed().let { prevList ->
                Logger.devFormatted(
                    PredefinedTag.DB,
                    ">> MessageDaoImpl::loadMessages(). prevResultSize: $prevResultSize, listSize: ${prevList.size}"
                )

                returnList.addAll(0, prevList)
            }
        }

        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::loadMessages(). total size: ${returnList.size}"
        )

        // The reverse option flips the whole result to descending created_at.
        return if (params.reverse) returnList.reversed() else returnList
    }

    override fun loadFailedMessages(): List<BaseMessage> {
        Logger.devFormatted(
            PredefinedTag.DB,
            "loadAllFailedMessages"
        )

        return createStatusQuery(null, SendingStatus.FAILED).run {
            queryMessages(this, "created_at ASC", -1)
        }
    }

    override fun vacuum2() {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::vacuum()"
        )
        // SQLite cannot run VACUUM inside a transaction. It rebuilds the file to reclaim space
        // freed by deletes.
        writableDatabase.execSQL("VACUUM")
    }

    override fun deleteByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )

        // An empty list returns 0 without opening a transaction. Ids with no row add 0 to the
        // count.
        if (messageIds.isEmpty()) return 0

        return writableDatabase.runInTransaction<Int> {
            var count = 0

            messageIds.forEach { id ->
                count += super.delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, id.toString())
                )
                .also { affectedRows ->
                    Logger.devFormatted(
                        PredefinedTag.DB,
                        "deleteAllByIds(). [$id] affectedRows : $affectedRows"
                    )
                }
            }
            count
        }
    }

    override fun getMessage2(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::getMessage()"
        )
        return query(
            "sendbird_message_table",
            ColumnNames.serializedColumns,
            "channel_url = ? AND message_id = ?",
            arrayOf(channelUrl, messageId.toString()),
            null
        )?.use {
            // Only the first matching row is read; null when none match.
            if (!it.isAfterLast) {
                it.moveToFirst()
                readMessage(it)
            } else {
                null
            }
        }
    }

    override fun updatePolls(channelUrl: String, polls: List<Poll>) {
        writableDatabase.runInTransaction {
            polls.forEach { poll ->
                val message = getMessage2(channelUrl, poll.messageId) ?: return@forEach
                if (message is UserMessage) {
                    // Only writes when updatePoll reports a change.
                    val isUpdated = message.updatePoll(poll)
                    if (isUpdated) upsert2(channelUrl, message)
                }
            }
        }
    }

    override fun deleteLocalMessages2(
        channelUrl: String,
        messages: List<BaseMessage>
    ): List<Boolean> {
        Logger.devFormatted(
            PredefinedTag.DB,
            ">> MessageDaoImpl::deleteLocalMessages()"
        )
        // One result per input message, in input order.
        return writableDatabase.runInTransaction {
            messages.map {
                hasUnsentMessage(channelUrl, it)
            }
        }
    }

    override fun deleteAllInChannels(
        channelUrls: List<String>,
        sendingStatus: SendingStatus?
    ): Pair<Int, Long> {
        Logger.devFormatted(PredefinedTag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        // Totals are summed across channels, and all deletes commit together.
        return writableDatabase.runInTransaction {
            var sum = Pair(0, 0L)
            channelUrls.forEach { channelUrl ->
                deleteAllByStatus(channelUrl, sendingStatus).let {
                    sum = Pair(sum.first + it.first, sum.second + it.second)
                }
            }
            sum
        }
    }

    /**
     * Works on clones, and skips a message if clone returns null. A pending message not registered
     * for auto-resend becomes FAILED with the error code. A registered one becomes FAILED and is
     * unregistered when auto-resend is off or it is older than cacheExpiryMillis.
     */
    override fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devFormatted(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writableDatabase.runInTransaction {
            loadAllPendingMessages().forEach {
                val sending = BaseMessage.clone(it) ?: return@forEach
                if (!it.isAutoResendRegistered) {
                    sending.sendingStatus = SendingStatus.FAILED
                    sending.errorCode = 800180

                    // upsert2 deletes the pending row by request_id before inserting the failed
                    // copy, so the reload below returns only messages still pending.
                    upsert2(it.channelUrl, sending)
                    return@forEach
                }
                if (!autoResendEnabled || it.createdAt < System.currentTimeMillis() - ChannelCacheUtils.cacheExpiryMillis) {
                    sending.sendingStatus = SendingStatus.FAILED
                    sending.isAutoResendRegistered = false

                    upsert2(it.channelUrl, sending)
                }
            }
            loadAllPendingMessages()
        }
    }

    override fun upsertAll2(channelUrl: String, messages: List<BaseMessage>): Boolean {
        // An empty list returns false without opening a transaction.
        if (messages.isEmpty()) return false

        Logger.devFormatted(PredefinedTag.DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")
        return writableDatabase.runInTransaction {
            messages.forEach { message ->
                upsert2(channelUrl, message)
            }
            true
        }
    }

    /**
     * The delete in hasUnsentMessage and the insert run in one transaction. A pending or failed
     * row with the same request_id is removed first, so the stored message replaces its local copy
     * instead of sitting beside it.
     */
    override fun upsert2(channelUrl: String, message: BaseMessage): Long {
        Logger.devFormatted(PredefinedTag.DB, ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val cv = toContentValues(message)
        return writableDatabase.runInTransaction<Long> {
            hasUnsentMessage(channelUrl, message)
            // If insert throws SQLException, the row is updated instead. updateMessage only
            // overwrites when the stored updated_at is not newer, so the return value is the
            // insert result or the count of updated rows, which may be 0.
            try {
                super.insert("sendbird_message_table", cv)
            } catch (e: SQLException) {
                updateMessage(channelUrl, message)
            }
        }
    }

    override fun deleteAllBefore2(channelUrl: String, ts: Long): Int {
        Logger.devFormatted(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")

        // The bound is inclusive (<=), unlike the strict bounds used in loadMessages4.
        return delete(
            "sendbird_message_table",
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        )
            .also {
                Logger.devFormatted(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $it")
            }
    }
}
