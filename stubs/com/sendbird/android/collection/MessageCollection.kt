// Stand-in for the chat SDK's message collection (com.sendbird.android.collection.MessageCollection), written
// from the app's message-collection manager and the chat layer's message repository: the messages of one
// channel that fit the list params, kept in creation order, loaded through the layer's `MessageRepository`
// over the chat main object's message manager. Initialising (S0) reports the messages the cache holds before
// the starting point, then (CACHE_AND_REPLACE_BY_API) those the server gives, which replace them and go into
// the cache, and starts the cache's message sync of the channel from there. Each time the user connects again
// it fills the gap after its newest message from the server (the new messages reach the handler as added) and
// asks for the channel's change log since it last heard the server: edited messages it holds reach the handler
// as updated, deleted ones leave it. A message received on the channel that fits joins the collection and
// reaches its handler as received. The handler is told on the main thread. A list param of no size stands for
// the collection's page of PAGE_SIZE messages.
package com.sendbird.android.collection

import android.os.Handler
import android.os.Looper
import app.database.TokenHolder
import app.groupchannel.MessageCollectionCreateParams
import app.handler.ConnectionHandler
import app.handler.MessageCollectionInitCallback
import app.json.Either
import app.message.MessageRepository
import app.message2.BaseMessage
import changelog.MessageChangeLogsResult
import changelog.TimestampRangeSyncRequest
import channel.cache.channelCache
import com.sendbird.android.SendbirdChat
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.MessageSyncTrigger
import com.sendbird.android.message.SendingStatus
import handler.ChannelBroadcaster
import java.util.concurrent.Executors

class MessageCollection(params: MessageCollectionCreateParams) {
    val channel: GroupChannel = params.channel
    private val listParams = params.messageListParams
    private val startingPoint = params.startingPoint
    private val messages = app.message.MessageCollection(if (listParams.reverse) SortOrder.DESC else SortOrder.ASC)
    private val handler = params.messageCollectionHandler
    private val main = Handler(Looper.getMainLooper())
    private val chat = SendbirdChat.main
    private val repository = chat?.let {
        val pageParams = listParams.copy(
            previousResultSize = listParams.previousResultSize.takeIf { size -> size > 0 } ?: PAGE_SIZE,
            nextResultSize = listParams.nextResultSize.takeIf { size -> size > 0 } ?: PAGE_SIZE,
        )
        MessageRepository(it.connectionManager, channel, pageParams, it.channelManager, it.messageManager)
    }
    private val worker = Executors.newSingleThreadExecutor()
    private val id = "message_collection_${System.identityHashCode(this)}"

    /** When the collection last heard the server (ms), where the change log goes on from without a token. */
    @Volatile
    private var syncedAt = 0L

    @Volatile
    private var changeLogToken: String? = null

    /** The messages the collection holds, in its order. */
    val succeededMessages: List<BaseMessage>
        get() = messages.getMessageList()

    init {
        chat?.channelManager?.channelBroadcaster?.register(id, object : ChannelBroadcaster() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel.url != this@MessageCollection.channel.url || !listParams.accepts(message)) return
                messages.addMessages(listOf(message))
                main.post {
                    handler?.onMessagesReceived(
                        MessageContext(CollectionEventSource.EVENT_MESSAGE_RECEIVED, SendingStatus.SUCCEEDED),
                        this@MessageCollection.channel,
                        listOf(message)
                    )
                }
            }
        }, true)
        chat?.connectionManager?.connectionHandlerBroadcaster?.register(id, object : ConnectionHandler {
            override fun onConnected(userId: String) = onReconnected()
            override fun onStateReconnected() = onReconnected()
        }, true)
    }

    /** Starts the collection: [callback] hears the cached messages, then the server's (short form). */
    fun S0(policy: MessageCollectionInitPolicy, callback: MessageCollectionInitCallback) {
        val repository = repository ?: run {
            main.post {
                callback.onCachedResult(emptyList(), null)
                callback.onApiResult(emptyList(), SendbirdConnectionRequiredException("The chat is not initialised."))
            }
            return
        }
        worker.execute {
            val cached = runCatching {
                repository.loadPreviousAndNextFromCache2(startingPoint, false).messages.filter(listParams::accepts)
            }.getOrDefault(emptyList())
            messages.addMessages(cached)
            val cachedList = messages.getMessageList()
            main.post { callback.onCachedResult(cachedList, null) }
            if (policy != MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) return@execute
            val startedAt = System.currentTimeMillis()
            try {
                val loaded = repository.loadPrevious2(startingPoint).messagesResult.messages.filter(listParams::accepts)
                syncedAt = startedAt
                messages.clearMessages()
                messages.addMessages(loaded)
                val apiList = messages.getMessageList()
                main.post { callback.onApiResult(apiList, null) }
            } catch (e: Exception) {
                main.post { callback.onApiResult(emptyList(), e as? SendbirdException ?: SendbirdException(e)) }
                return@execute
            }
            chat!!.channelManager.channelCache.messageSyncManager.runSync(
                TimestampRangeSyncRequest(channel, MessageSyncTrigger.CONSTRUCTOR, minOf(startingPoint, startedAt)),
                null
            )
        }
    }

    /** Once the collection has heard the server: fills the gap after its newest message, then reads the change log. */
    private fun onReconnected() {
        if (syncedAt == 0L) return
        worker.execute {
            try {
                fillGap()
            } catch (e: Exception) {
                return@execute
            }
            requestChangeLogs()
        }
    }

    private fun fillGap() {
        val repository = repository ?: return
        var ts = messages.getLatestMessage()?.createdAt ?: syncedAt
        do {
            val result = repository.loadNext2(ts, checkHasNext = true).messagesResult
            val page = result.messages.filter { it.createdAt >= ts && listParams.accepts(it) }
            val added = messages.filterNewMessages(page)
            if (added.isNotEmpty()) {
                main.post {
                    handler?.onMessagesAdded(MessageContext(CollectionEventSource.MESSAGE_FILL, SendingStatus.SUCCEEDED), channel, added)
                }
            }
            ts = page.maxOfOrNull { it.createdAt } ?: ts
        } while (result.hasNext == true && page.isNotEmpty())
    }

    private fun requestChangeLogs() {
        val repository = repository ?: return
        repository.requestMessageChangeLogs2(object : TokenHolder {
            override val token: String? get() = changeLogToken
            override val expiresAt: Long get() = syncedAt
            override fun clearToken() {
                changeLogToken = null
            }
        }, object : MessageRepository.MessageChangeLogCallback {
            override fun onResult(result: Either<MessageChangeLogsResult, SendbirdException>) {
                val changes = result.getLeft() ?: return
                if (changes.token.isNotEmpty()) changeLogToken = changes.token
                val updated = changes.updatedMessages.filter { messages.updateIfPresent(it) }
                messages.removeMessagesByIds(changes.deletedMessageIds)
                if (updated.isNotEmpty()) {
                    main.post {
                        handler?.onMessagesUpdated(MessageContext(CollectionEventSource.MESSAGE_CHANGELOG, SendingStatus.SUCCEEDED), channel, updated)
                    }
                }
            }
        })
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
