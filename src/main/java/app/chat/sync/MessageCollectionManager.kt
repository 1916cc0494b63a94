/*
 * For each channel passed to trackChannels, creates a message collection with the shared params
 * and eventHandler and starts it with CACHE_AND_REPLACE_BY_API, remembering the channel so later
 * calls skip it. Of the handler callbacks, only onMessagesReceived acts, and only when the
 * context's b() equals EVENT_MESSAGE_RECEIVED. It hands the batch to notifyMessage, which maps the
 * first message through SendbirdMapper and gives the result to the PushMessageListener set by
 * setListener. currentChannelUrl lives in the companion object, so every instance shares one
 * value, and nothing is forwarded until it is set.
 */
package app.chat.sync

import app.chat3.SendbirdMapper
import app.groupchannel.MessageCollectionCreateParams
import app.groupchannel.MessageListParams
import app.handler.MessageCollectionHandler
import app.handler.MessageCollectionInitCallback
import app.message2.AdminMessage
import app.message2.BaseMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException

//keeps a message collection per tracked channel and forwards received messages to the listener
class MessageCollectionManager {

    companion object {
        /**
         * While this is null, notifyMessage forwards nothing.
         */
        private var currentChannelUrl: String? = null

        fun setCurrentChannelUrl(groupChannelUrl: String?) {
            currentChannelUrl = groupChannelUrl
        }
    }

    /**
     * Membership is tested with contains, so two channels count as the same when
     * GroupChannel.equals says so.
     */
    private val channels: MutableList<GroupChannel> = mutableListOf()

    private var collection: MessageCollection? = null

    private var listener: PushMessageListener? = null

    /**
     * One params object is shared by every collection this manager creates.
     */
    private val collectionParams = MessageListParams().also {
        it.reverse = false
    }

    private val eventHandler = object : MessageCollectionHandler {
        override fun onCleared() {}
        override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {}
        override fun onChannelChanged(context: GroupChannelContext, channel: GroupChannel) {}

        override fun onMessagesAdded(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
        ) {
        }

        override fun onMessagesReceived(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
        ) {
            // Messages that arrive through any other event source are dropped.
            if (context.b() == CollectionEventSource.EVENT_MESSAGE_RECEIVED) {
                notifyMessage(channel, messages)
            }
        }

        override fun onMessagesUpdated(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
        ) {
        }
    }

    private fun createCollection(
        params: MessageListParams,
        channel: GroupChannel,
        handler: MessageCollectionHandler
    ): MessageCollection? {
        return SendbirdChat.S(
            MessageCollectionCreateParams(channel, params, Long.MAX_VALUE, handler)
        )
    }

    private fun attachCollection(channel: GroupChannel) {
        collection = createCollection(collectionParams, channel, eventHandler)
        // CollectionInitCallback ignores both the cached and the API results, so the initial load
        // produces no output; only later received events reach the listener.
        collection?.S0(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            CollectionInitCallback()
        )
    }

    private fun isTracked(groupChannel: GroupChannel): Boolean {
        return channels.contains(groupChannel)
    }

    private fun trackChannel(groupChannel: GroupChannel?) {
        if (groupChannel == null) {
            return
        }
        // The duplicate check comes before attaching. For example, trackChannels([a, b]) followed
        // by trackChannels([a, b, c]) creates collections for a and b, and then only for c.
        if (isTracked(groupChannel)) {
            return
        }
        // The collection is attached before the channel is recorded as tracked.
        attachCollection(groupChannel)
        channels.add(groupChannel)
    }

    // Only messages from a channel other than the currently open one are forwarded; admin messages are skipped.
    private fun notifyMessage(
        groupChannel: GroupChannel,
        messages: List<BaseMessage>
    ) {
        val current = currentChannelUrl
        // Example: when currentChannelUrl is "A" and the channel's W() is also "A", nothing is
        // forwarded. When W() is "B" and the batch is [m1, m2], only m1 is considered.
        if (current != null && current != groupChannel.W() && messages.isNotEmpty()) {
            val message = messages[0]
            // The check looks only at the first message, so a batch that starts with an admin
            // message is dropped entirely.
            if (message is AdminMessage) {
                return
            }
            val sendbird = SendbirdMapper.toSendbird(groupChannel, message)
            // When no listener is set, the mapping still runs and its result is discarded.
            listener?.let {
                it.onPushMessage(sendbird)
            }
        }
    }

    fun trackChannels(groupChannels: List<GroupChannel>) {
        groupChannels.forEach { trackChannel(it) }
    }

    class CollectionInitCallback : MessageCollectionInitCallback {
        override fun onApiResult(
            apiResultList: List<BaseMessage?>,
            e: SendbirdException?
        ) {
        }

        override fun onCachedResult(
            cachedList: List<BaseMessage?>,
            e: SendbirdException?
        ) {}
    }


    /**
     * Passing null stops forwarding without detaching any collection.
     */
    fun setListener(messageCollectionListener: PushMessageListener?) {
        listener = messageCollectionListener
    }
}
