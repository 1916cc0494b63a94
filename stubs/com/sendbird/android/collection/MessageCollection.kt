// Stand-in for the chat SDK's message collection (com.sendbird.android.collection.MessageCollection), written
// from the app's message-collection manager: the messages of one channel that fit the list params, kept in
// creation order. No message-list service is reachable from
// here: initialising (S0) reports the channel's last message, when it fits, as the cached result, and the
// server result as failed with a connection-required error. A message received on the channel that fits
// joins the collection and reaches its handler as received (on the main thread).
package com.sendbird.android.collection

import android.os.Handler
import android.os.Looper
import app.groupchannel.MessageCollectionCreateParams
import app.handler.MessageCollectionInitCallback
import app.message2.BaseMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.message.SendingStatus
import handler.ChannelBroadcaster

class MessageCollection(params: MessageCollectionCreateParams) {
    val channel: GroupChannel = params.channel
    private val listParams = params.messageListParams
    private val startingPoint = params.startingPoint
    private val messages = app.message.MessageCollection(if (listParams.reverse) SortOrder.DESC else SortOrder.ASC)
    private val handler = params.messageCollectionHandler
    private val main = Handler(Looper.getMainLooper())

    init {
        SendbirdChat.main?.channelManager?.channelBroadcaster?.register("message_collection_${System.identityHashCode(this)}", object : ChannelBroadcaster() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel.url != this@MessageCollection.channel.url || !listParams.accepts(message)) return
                main.post {
                    messages.addMessages(listOf(message))
                    handler?.onMessagesReceived(
                        MessageContext(CollectionEventSource.EVENT_MESSAGE_RECEIVED, SendingStatus.SUCCEEDED),
                        this@MessageCollection.channel,
                        listOf(message)
                    )
                }
            }
        }, true)
    }

    /** Starts the collection: [callback] hears the cached messages, then the server's (short form). */
    fun S0(policy: MessageCollectionInitPolicy, callback: MessageCollectionInitCallback) {
        val last = channel.C1()
        val cached = listOfNotNull(last?.takeIf { it.createdAt <= startingPoint && listParams.accepts(it) })
        messages.addMessages(cached)
        callback.onCachedResult(messages.getMessageList(), null)
        if (policy == MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API) {
            callback.onApiResult(emptyList(), SendbirdConnectionRequiredException("No message list service is connected."))
        }
    }
}
