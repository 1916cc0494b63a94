package app.dao

import android.content.ContentValues
import android.database.Cursor
import app.groupchannel.MessageListParams
import app.message2.BaseMessage
import app.poll.Poll
import app.poll.PollUpdateEvent
import app.poll.PollVoteEvent
import com.sendbird.android.channel.a_2
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.SendingStatus
import dao.DataAccessObject

/**
 * The message table of the chat cache (`sendbird_message_table`): rows read and written per channel.
 */
interface MessageDao : DataAccessObject {
    fun readMessage(cursor: Cursor): BaseMessage?

    fun toContentValues(content: BaseMessage): ContentValues

    fun updateNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean

    fun applyPollUpdate(channelUrl: String, pollUpdateEvent: PollUpdateEvent)

    fun applyPollVote(channelUrl: String, pollVoteEvent: PollVoteEvent)

    fun countMessages(channelUrl: String, sendingStatus: SendingStatus?): Int

    fun clear()

    fun deleteFailedMessages(channel: a_2, messages: List<BaseMessage>): List<String>

    fun loadMessages4(ts: Long, channel: a_2, params: MessageListParams): List<BaseMessage>

    fun loadFailedMessages(): List<BaseMessage>

    fun vacuum2()

    fun deleteByIds(channelUrl: String, messageIds: List<Long>): Int

    fun getMessage2(channelUrl: String, messageId: Long): BaseMessage?

    fun updatePolls(channelUrl: String, polls: List<Poll>)

    fun deleteLocalMessages2(channelUrl: String, messages: List<BaseMessage>): List<Boolean>

    fun deleteAllInChannels(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>

    fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage>

    fun upsertAll2(channelUrl: String, messages: List<BaseMessage>): Boolean

    fun upsert2(channelUrl: String, message: BaseMessage): Long

    fun deleteAllBefore2(channelUrl: String, ts: Long): Int
}
