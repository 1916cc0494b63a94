package app.groupchannel

import app.handler.MessageCollectionHandler
import com.sendbird.android.channel.GroupChannel

/**
 * What a message collection is made from: the channel, the list params, the time the list starts
 * at (Long.MAX_VALUE for the newest messages) and the handler told of its changes.
 */
data class MessageCollectionCreateParams(
    val channel: GroupChannel,
    val messageListParams: MessageListParams,
    val startingPoint: Long = Long.MAX_VALUE,
    val messageCollectionHandler: MessageCollectionHandler? = null,
)
