package app.handler

import app.message2.BaseMessage
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext

/**
 * Told of the changes to a channel's loaded message list, and of changes to the channel itself.
 */
interface MessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

    fun onMessagesReceived(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

    fun onChannelChanged(context: GroupChannelContext, channel: GroupChannel)

    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)

    /** The list was cleared, e.g. when the cache was. */
    fun onCleared()
}
