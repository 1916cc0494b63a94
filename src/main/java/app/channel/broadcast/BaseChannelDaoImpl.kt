/*
 * Stores channels as rows of a SQLite table keyed by channel_url, and turns those rows back into
 * channel objects. Writes go through toContentValues, which fills the columns and a serialized
 * blob, and then upsert, which tries an insert and falls back to an update. Reads go through
 * readChannel, which rebuilds the object from serialized_data and then reattaches the synced range
 * and the rowid. loadChannels builds a paged query for group channels that continues after a
 * CacheKey, using the sort column with rowid as a tiebreaker. Batch methods hand their work to
 * ThreadRunner.run with the writer or reader database.
 */
package app.channel.broadcast

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import channel.cache.CacheKey
import channel.cache.getOrderClause
import channel.cache.getOrderColumn
import channel.cache.ChannelContentValuesWriter
import channel.cache.SyncedRange
import channel.cache.ThreadRunner
import dao.BaseDao
import dao.ChannelDao
import app.chat.log.Logger
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageSubtype
import app.message2.SendableMessage
import app.message2.UserMessage
import app.notification2.applyToChannel
import app.schema.ColumnNames
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.channel.b_2
import com.sendbird.android.channel.c_2
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.PredefinedTag

/**
 * Both databases go to BaseDao; here the batch methods pass writer to ThreadRunner.run for upserts
 * and deletes, and reader for loadChannels and fetchAll.
 */
class BaseChannelDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) : BaseDao<a_2>(writer, reader), ChannelDao {
    /**
     * Every query, insert, update and delete in this class targets this one table.
     */
    private val tableName = "sendbird_channel_table"

    /**
     * Expects a cursor already positioned on a row that has serialized_data, the synced_range
     * columns and rowid; the object comes only from the blob, and the other columns are layered
     * onto it.
     */
    fun readChannel(cursor: Cursor): a_2? {
        val value = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        return when (a_2::class) {
            GroupChannel::class, b_2::class, a_2::class -> BaseChannel.s.c(value)?.apply {
                val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                // An oldest value of 0 or less means no synced range was stored, so none is
                // applied; for example, oldest=500, latest=900, prev_done=1 yields
                // SyncedRange(500, 900, true).
                if (oldest > 0L) {
                    val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val done = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    this.applyToChannel(SyncedRange(oldest, latest, done))
                }
                // If reading rowid fails with IllegalStateException, the failure is logged and F0
                // is not called, but the channel is still returned.
                val rowId = try {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                } catch (ex: IllegalStateException) {
                    Logger.devFormatted("Failed to get rowId from cursor: ${Log.getStackTraceString(ex)}")
                    null
                }
                rowId?.let { this.F0(it) }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.deserialize(value)
                null
            }
            else -> null
        }
    }

    /**
     * Fills the columns that loadChannels filters and sorts on, and stores the whole object in
     * serialized_data so that readChannel can restore it.
     */
    fun toContentValues(content: a_2): ContentValues {
        return ContentValues().apply {
            when (a_2::class) {
                GroupChannel::class, b_2::class, a_2::class -> {
                    // ChannelContentValuesWriter writes into this same ContentValues, so the
                    // channel's own columns sit next to the blob and the type written below.
                    content.applyToChannel(ChannelContentValuesWriter(this))
                    put("serialized_data", content.v0())
                    put("channel_type", content.D().value)
                }
                UserMessage::class, FileMessage::class, MessageSubtype::class, AdminMessage::class, BaseMessage::class -> {
                    val messageContent = content as BaseMessage
                    put("channel_url", messageContent.channelUrl)
                    put("channel_type", messageContent.channelType.value)
                    put("message_id", messageContent.messageId)
                    put("request_id", messageContent.requestId)
                    put("created_at", messageContent.createdAt)
                    put("updated_at", messageContent.updatedAt)
                    put("sending_status", messageContent.sendingStatus.value)
                    put("notification_message_status", messageContent.notificationMessageStatus.value)
                    put("custom_type", messageContent.customType)
                    // A message with no sender gets an empty string rather than a null
                    // sender_user_id.
                    put("sender_user_id", messageContent.sender?.h() ?: "")
                    // The first matching type wins, so UserMessage is tested before
                    // SendableMessage; any type that matches none of them gets an empty string.
                    put("message_type", when (messageContent) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is SendableMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    })
                    put("parent_message_id", messageContent.parentMessageId)
                    put("is_reply_to_channel", messageContent.isReplyToChannel)
                    // Only a UserMessage with a poll stores a real id; every other case stores 0.
                    if (messageContent is UserMessage) put("poll_id", messageContent.poll?.id ?: 0L) else put("poll_id", 0)
                    put("serialized_data", messageContent.serialize())
                    put("auto_resend_registered", messageContent.isAutoResendRegistered)
                }
            }
        }
    }

    /**
     * Returns the new row id on insert, the existing X() value (or 0) on update, and 0 for c_2
     * instances, which are never written.
     */
    override fun upsert(channel: a_2): Long {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::upsert() ${channel.W()}")
        val result = if (channel !is c_2) {
            val values = toContentValues(channel)
            try {
                // The id returned by insert is handed to F0 on the channel before it is returned.
                this.insert(tableName, values).also {
                    channel.F0(it)
                }
            } catch (ex: SQLException) {
                // When the insert throws SQLException, the same values overwrite the row that has
                // this channel_url, and no new id is produced.
                this.update(tableName, values, "channel_url = ?", arrayOf(channel.W()))
                channel.X() ?: 0L
            }
        } else 0L
        return result
    }

    /**
     * Returns false for an empty collection without touching the database; otherwise upserts each
     * channel in order inside one ThreadRunner.run on the writer and returns true, discarding the
     * individual ids.
     */
    override fun upsertAll(channels: Collection<a_2>) = if (channels.isNotEmpty()) {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        ThreadRunner.run(this.writer) { channels.toList().map { channel -> this.upsert(channel) }; true }
    } else false

    override fun hasChannel(channelUrl: String): Boolean {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        var result = false
        // A null cursor leaves the result false; otherwise any matching row counts, and the cursor
        // is closed by use.
        this.query(tableName, null, "channel_url = ?", arrayOf(channelUrl), null)?.use {
            result = it.count > 0
        }
        return result
    }

    override fun get(channelUrl: String): a_2? {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        // Only the first matching row is read; a null or empty cursor gives null.
        return this.query(tableName, ColumnNames.allColumns, "channel_url = ?", arrayOf(channelUrl), null)?.use {
            if (it.moveToFirst()) readChannel(it) else null
        }
    }

    @Throws(SendbirdException::class)
    override fun loadChannels(query: GroupChannelListQuery, count: Int, base: CacheKey?): List<GroupChannel> {
        Logger.info(
            PredefinedTag.DB,
            ">> BaseChannelDaoImpl::" +
                "loadChannels(${query.y()}), count: $count, base: $base"
        )
        val channels = mutableListOf<GroupChannel>()
        return ThreadRunner.run(this.reader) {
            val builder = SQLiteQueryBuilder()
            builder.tables = tableName
            builder.appendWhere("channel_type = ")
            // The group type value is escaped as a quoted SQL literal, so rows of other channel
            // types are never returned.
            builder.appendWhereEscapeString(ChannelType.GROUP.value)
            val order = query.y()
            val orderColumn = getOrderColumn(order)
            val paginationOperator = order.channelSortOrder.paginationOperator
            when (order) {
                // A null base adds no bound, so the first page is returned; an order not listed
                // below also gets no bound and is only filtered and sorted.
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> when (base) {
                    is CacheKey.ChannelName -> {
                        builder.appendWhere(" AND ")
                        builder.appendWhere("(")
                        builder.appendWhere("$orderColumn $paginationOperator ")
                        // With name "abc" and rowId 7, the clause becomes AND (col OP 'abc' OR
                        // (col = 'abc' AND rowid > 7)), so rows that tie on the name continue
                        // after the last rowid seen.
                        builder.appendWhereEscapeString(base.name)
                        if (base.rowId != null) {
                            builder.appendWhere(" OR ")
                            builder.appendWhere("(")
                            builder.appendWhere("$orderColumn = ")
                            builder.appendWhereEscapeString(base.name)
                            builder.appendWhere(" AND ")
                            builder.appendWhere("rowid > ${base.rowId}")
                            builder.appendWhere(")")
                        }
                        builder.appendWhere(")")
                    }
                    is CacheKey.Timestamp -> {
                        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::wrong base value for $order = $base")
                        // A base that does not match the sort order cannot express a position, so
                        // an empty page is returned instead of an unbounded one.
                        return@run emptyList<GroupChannel>()
                    }
                    else -> {}
                }
                GroupChannelListQueryOrder.CHRONOLOGICAL,
                GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
                GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> when (base) {
                    is CacheKey.Timestamp -> {
                        builder.appendWhere(" AND ")
                        builder.appendWhere("(")
                        // Timestamps are numbers and go in unquoted; for ts=1000 and rowId=42 this
                        // gives AND (col OP 1000 OR (col = 1000 AND rowid > 42)).
                        builder.appendWhere("$orderColumn $paginationOperator ${base.ts}")
                        if (base.rowId != null) {
                            builder.appendWhere(" OR ")
                            builder.appendWhere("(")
                            builder.appendWhere("$orderColumn = ${base.ts}")
                            builder.appendWhere(" AND ")
                            builder.appendWhere("rowid > ${base.rowId}")
                            builder.appendWhere(")")
                        }
                        builder.appendWhere(")")
                    }
                    is CacheKey.ChannelName -> {
                        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::wrong base value for $order = $base")
                        return@run emptyList<GroupChannel>()
                    }
                    else -> {}
                }
                else -> {}
            }
            // The query's own filters are added after the pagination bound, and then the rows are
            // sorted by the query's order and capped at count.
            query.applyFilters(builder)
            builder.query(
                this.reader,
                ColumnNames.allColumns,
                null,
                null,
                null,
                null,
                getOrderClause(query.y()),
                count.toString()
            )?.use {
                Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::cursor count: ${it.count}")
                // A fresh cursor reports isAfterLast only when it is empty, so this moves to the
                // first row only when there is data to read.
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    (readChannel(it) as? GroupChannel)?.let { channel -> channels.add(channel) }
                    it.moveToNext()
                }
            }
            Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::loadChannels. list count: ${channels.size}")
            channels
        }
    }

    /**
     * Returns the total number of rows removed; an empty list returns 0 without calling
     * ThreadRunner.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        return if (channelUrls.isNotEmpty()) {
            var deleted = 0
            ThreadRunner.run(this.writer) {
                // Each URL is deleted separately, and the per-URL counts add up into deleted,
                // which the block returns.
                channelUrls.map { deleted += deleteChannel(it) }
                deleted
            }
        } else 0
    }

    override fun fetchAll(): List<a_2> {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::fetchAll()")
        val channels = mutableListOf<a_2>()
        return ThreadRunner.run(this.reader) {
            val cursor = this.query(tableName, ColumnNames.allColumns, null, null, null)
            // A missing or empty cursor returns an empty list early, closing the cursor if there
            // is one.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@run emptyList<a_2>()
            }
            cursor?.use {
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    // Rows that readChannel cannot turn into a channel are left out of the result.
                    readChannel(it)?.also { channel -> channels.add(channel) }
                    it.moveToNext()
                }
            }
            channels
        }
    }

    override fun clear() {
        // Passing no where clause removes every row in the table.
        this.delete(tableName, null, null)
    }

    /**
     * Returns how many rows had this channel_url, normally 0 or 1.
     */
    fun deleteChannel(channelUrl: String): Int {
        Logger.info(PredefinedTag.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return this.delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }
}
