/*
 * Routes the outcome of sending a message to a success or a failure callback, passing along the
 * channel and a handler chosen by the pending message's type. A FileMessage gets the left handler,
 * a MessageSubtype gets the right one, and any other type gets null.
 */
package app.message

import app.chat.log.Logger
import app.handler.MessageHandler
import app.handler.MessageSubtypeHandler
import app.json.Either
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageSubtype
import app.message2.SendableMessage
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException

open class SendResultDispatcher<T : SendableMessage>(
        val channel: a_2,
        val pendingMessage: T,
        private val handler: Either<MessageHandler?, MessageSubtypeHandler?>,
        private val onSendMessageSucceeded: (a_2, BaseMessage, Boolean, Any?) -> Unit,
        private val onSendMessageFailed: (a_2, BaseMessage, SendbirdException, Any?) -> Unit) {

    fun dispatchResult(result: Either<SendableMessage, SendbirdException>, fromFallbackApi: Boolean) {
        Logger.devFormatted("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        when (result) {
            is Either.Left -> {
                // On success the message carried in the result, not pendingMessage, is reported,
                // together with whether the fallback API produced it.
                onSendMessageSucceeded(channel, result.value, fromFallbackApi,
                        when (pendingMessage) {
                            is FileMessage -> handler.getLeft()
                            is MessageSubtype -> handler.getRight()
                            else -> null
                        })
            }
            is Either.Right -> {
                // On failure the pending message is reported with the exception, and
                // fromFallbackApi is not passed on.
                onSendMessageFailed(channel, pendingMessage, result.value,
                        when (pendingMessage) {
                            is FileMessage -> handler.getLeft()
                            is MessageSubtype -> handler.getRight()
                            else -> null
                        })
            }
        }
    }

}
