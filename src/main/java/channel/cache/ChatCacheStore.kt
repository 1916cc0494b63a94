/*
 * Declares the message-cache contract as an interface with no state of its own. Polls, poll
 * events, message events and messages are written and read per channel URL or per BaseChannel.
 * Queries for pending, failed and auto-resend messages sit alongside. Most calls are keyed by
 * channel, but upsertMessage takes only the message, and getAllMessages, clearAll and
 * hasPendingMessages are store-wide.
 */
package channel.cache

import app.groupchannel.MessageListParams
import app.message2.BaseMessage
import app.message2.ReactionEvent
import app.message2.ThreadInfoEvent
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus

interface ChatCacheStore {
    fun upsertPolls(channelUrl:String, polls:List<Poll>)
    fun applyPollUpdate(channelUrl:String, pollUpdateEvent: PollUpdateEvent)
    fun applyPollVote(channelUrl:String, pollVoteEvent: PollVoteEvent)
    /**
     * Both event calls return a nullable BaseMessage, so callers must handle a null result.
     */
    fun applyMessageEvent(channelUrl:String, event: ThreadInfoEvent):BaseMessage?
    fun applyMessageUpdateEvent(channelUrl:String, event: ReactionEvent):BaseMessage?
    fun upsertMessages(channel:BaseChannel, messages:List<BaseMessage>): Pair<Boolean, List<MessageUpsertResult>>
    fun upsertMessage(message:BaseMessage)
    fun updateSendingStatus(channelUrl:String, sendingStatus: SendingStatus):Int
    fun updateNotificationStatus(channelUrl:String, timestamp:Long, messageStatus: NotificationMessageStatus):Boolean
    fun getMessages(channel: BaseChannel):List<BaseMessage>
    fun getPendingMessages(channel: BaseChannel):List<BaseMessage>
    fun clearAll()
    /**
     * The setter and the getter on the next line together form the auto-resend flag.
     */
    fun setAutoResendEnabled(autoResendEnabled:Boolean)
    fun isAutoResendEnabled():Boolean
    fun upsertAutoResendMessages(autoResendMessages:List<BaseMessage>): List<MessageUpsertResult>
    /**
     * Unlike the other channel-scoped calls, the sending status here may be null (messages of every status).
     */
    fun getSendingStatusCounts(channelUrls:List<String>, sendingStatus: SendingStatus?):Pair<Int, Long>
    fun getMessageByRequestId(channelUrl:String, requestId:String):BaseMessage?
    fun getMessage(channelUrl:String, messageId:Long):BaseMessage?
    fun countMessagesBefore(channelUrl:String, messageOffset:Long):Int
    /**
     * Takes ts together with the channel and MessageListParams; the returned list may be empty.
     */
    fun loadMessages(ts:Long, channel:BaseChannel, params: MessageListParams):List<BaseMessage>
    fun deleteFailedMessages(channel:BaseChannel, failedMessages:List<BaseMessage>):List<String>
    fun getAllMessages():List<BaseMessage>
    fun deleteMessages(channelUrl:String, messageIds:List<Long>):Int
    fun hasPendingMessages():Boolean
    /**
     * Same signature as BaseDataSource.isReady, which a data source extending it supplies from its
     * open-connection check.
     */
    fun isReady():Boolean
}
