/*
 * Creates user messages through MessageBuilder and turns a pending message into a clone marked
 * failed or canceled after a send error. The marked clone also carries the exception's error code.
 */
package app.message

import app.chat.log.Logger
import app.channel.broadcast.ChannelManager
import app.json.Either
import app.message2.BaseMessage
import app.message2.CancelableMessage
import app.message2.FileMessage
import app.message2.MessageBuilder
import app.message2.SendableMessage
import app.message2.UserMessage
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File

fun createUserMessage(
    context: ConnectionManager,
    channelManager: ChannelManager,
    channel: a_2,
    params: UserMessageCreateParams
): UserMessage {
    return MessageBuilder.buildUserMessage(params, context, channelManager, channel)
}

/**
 * True only when the Either holds a File on its right side, not a String URL on its left.
 */
private fun isFile(fileUrlOrFile: Either<String, File>): Boolean {
    return fileUrlOrFile is Either.Right
}

fun markPendingMessageFailed(pendingMessage: BaseMessage, e: SendbirdException): BaseMessage? {
    // A UserMessage is cloned through BaseMessage.clone and cast back, so a clone of another type
    // gives null; any unsupported message type also gives null.
    val message = when (pendingMessage) {
        is UserMessage -> BaseMessage.clone(pendingMessage) as? UserMessage
        is FileMessage -> pendingMessage.clone()
        is SendableMessage -> pendingMessage.clone()
        else -> {
            Logger.warn("Creating failed message for unsendable message from SDK: ${pendingMessage::class.java.simpleName}")
            null
        }
    }
    // A null result skips both the status change and the error code.
    message?.apply {
        // Only a CancelableMessage with error code 800240 becomes CANCELED. Any other message, or
        // any other code, becomes FAILED.
        onSendingStatusChanged(if (this is CancelableMessage && e.code == 800240) {
            SendingStatus.CANCELED
        } else {
            SendingStatus.FAILED
        })
        errorCode = e.code
    }
    return message
}
