/*
 * Declares callbacks for cache events: canceled, upserted and received messages, a changed
 * channel, and a channel paired with its updated message.
 */
package app.channel.broadcast

import app.message2.BaseMessage
import com.sendbird.android.channel.a_2
import com.sendbird.android.internal.caching.MessageUpsertResult

interface ChannelCacheListener {
    fun onMessageCanceled(canceledMessage: BaseMessage)

    fun onMessageUpserted(upsertResult: MessageUpsertResult)

    fun onMessageReceived(message: BaseMessage)

    fun onChannelChanged(channel: a_2)

    fun onChannelMessageUpdated(channel: a_2, message: BaseMessage)
}
