// Stand-in for the chat SDK's background message sync (com.sendbird.android.internal.caching.sync.MessageSync,
// with its short-form kinds a_2 and b_2), written from the chat layer's callers: a sync of one channel's
// messages that widens the range the cache holds (the channel's message chunk) to older (PREV) and newer
// (NEXT) messages. Each side runs either a number of pages (Left) or until it reaches a time (Right);
// `a_2` starts a new range at a given time, `b_2` widens the range the channel has. Each page is read
// from the server, stored in the connection's cache (ChannelManager.messageStore / channelStore) and
// handed to the run-loop handler as a MessageSyncResult.
package com.sendbird.android.internal.caching.sync

import app.channel.broadcast.ChannelManager
import app.groupchannel.MessageListParams
import app.json.ApiResponse
import app.json.Either
import app.message.MessageChunk
import app.message2.BaseMessage
import app.request.chat.MessageListRequest
import app.sendbird.connection.ConnectionManager
import changelog.MessageSyncResult
import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.ChannelUpsertMode
import com.sendbird.android.internal.network.client.OkHttpType

abstract class MessageSync(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
    val channel: BaseChannel,
    private val startingTs: Long,
    private val prev: Either<Int, Long>,
    private val next: Either<Int, Long>,
) : BaseSync<MessageSyncResult>(context, channelManager) {
    enum class Direction {
        PREV,
        NEXT
    }

    override fun x(runLoopHandler: a_2<MessageSyncResult>?) {
        a(SyncLifeCycle.RUNNING)
        try {
            syncSide(Direction.PREV, prev, runLoopHandler)
            syncSide(Direction.NEXT, next, runLoopHandler)
        } finally {
            if (y()) a(SyncLifeCycle.DONE)
        }
    }

    private fun syncSide(direction: Direction, limit: Either<Int, Long>, handler: a_2<MessageSyncResult>?) {
        var loops = 0
        while (y()) {
            d()
            val chunk = (channel as? GroupChannel)?.messageChunk
            val anchor = when (direction) {
                Direction.PREV -> chunk?.oldestTs ?: startingTs
                Direction.NEXT -> chunk?.latestTs ?: startingTs
            }
            when (limit) {
                is Either.Left -> if (loops >= limit.value) return
                is Either.Right -> when (direction) {
                    Direction.PREV -> if (anchor <= limit.value) return
                    Direction.NEXT -> if (anchor >= limit.value) return
                }
            }
            if (direction == Direction.PREV && chunk?.prevSyncDone == true) return
            val messages = fetch(direction, anchor)
            loops++
            val hasMore = messages.size >= PAGE_SIZE
            val newChunk = store(direction, anchor, messages, hasMore)
            handler?.onNext(MessageSyncResult(direction, newChunk, hasMore))
            if (!hasMore) return
        }
    }

    private fun fetch(direction: Direction, anchor: Long): List<BaseMessage> {
        val params = MessageListParams(
            previousResultSize = if (direction == Direction.PREV) PAGE_SIZE else 0,
            nextResultSize = if (direction == Direction.NEXT) PAGE_SIZE else 0,
        ).apply { inclusive = true }
        val request = MessageListRequest(
            channel.h0(),
            channel.W(),
            0L,
            Either.Right(anchor),
            params,
            okHttpType = OkHttpType.BACK_SYNC,
        )
        return when (val response = w(request)) {
            is ApiResponse.Success -> response.value.get("messages")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.mapNotNull { element ->
                    element.takeIf { it.isJsonObject }?.let {
                        BaseMessage.fromJson(context, channelManager, it.asJsonObject as JsonObject)
                    }
                }.orEmpty()
            is ApiResponse.Failure -> throw response.exception
        }
    }

    /** Stores the page and widens the channel's range over it and the anchor; gives the new range. */
    private fun store(direction: Direction, anchor: Long, messages: List<BaseMessage>, hasMore: Boolean): MessageChunk? {
        if (messages.isNotEmpty()) channelManager.messageStore?.upsertMessages(channel, messages)
        val groupChannel = channel as? GroupChannel ?: return null
        val times = messages.map { it.createdAt } + anchor
        val fetched = MessageChunk(times.min(), times.max(), direction == Direction.PREV && !hasMore)
        val chunk = groupChannel.messageChunk
        if (chunk == null) {
            groupChannel.messageChunk = fetched
        } else {
            chunk.mergeWith(fetched)
        }
        channelManager.channelStore?.upsertChannel(groupChannel, ChannelUpsertMode.MEMORY_AND_DB)
        return groupChannel.messageChunk
    }

    override fun toString(): String = "${javaClass.simpleName}(channel=${channel.W()}, startingTs=$startingTs, prev=$prev, next=$next) " + super.toString()

    private companion object {
        const val PAGE_SIZE = 100
    }
}

/** A sync that starts a new cached range at [startingTs] and runs the given number of pages each way. */
class a_2(
    context: ConnectionManager,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long,
    prev: Either<Int, Long>,
    next: Either<Int, Long>,
) : MessageSync(context, channelManager, channel, startingTs, prev, next)

/** A sync that widens the channel's cached range to the given times (or page counts). */
class b_2(
    context: ConnectionManager,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prev: Either<Int, Long>,
    next: Either<Int, Long>,
) : MessageSync(
    context,
    channelManager,
    channel,
    (channel as? GroupChannel)?.messageChunk?.latestTs ?: System.currentTimeMillis(),
    prev,
    next,
)
