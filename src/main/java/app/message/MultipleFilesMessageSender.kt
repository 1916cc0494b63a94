/*
 * Wraps a pending multiple-files message for SendResultDispatcher, passing the optional handler as
 * Either.Right, and turns create params into items for the file message send queue.
 */
package app.message

import app.handler.MessageSubtypeHandler
import app.json.Either
import app.message2.BaseMessage
import app.message2.MessageSubtype
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.MultipleFilesMessageCreateParams

class MultipleFilesMessageSender(
    channel: a_2,
    pendingMessage: MessageSubtype,
    handler: MessageSubtypeHandler?,
    onSendMessageSucceeded: (a_2, BaseMessage, Boolean, Any?) -> Unit,
    onSendMessageFailed: (a_2, BaseMessage, SendbirdException, Any?) -> Unit,
) : SendResultDispatcher<MessageSubtype>(channel, pendingMessage, Either.Right(handler), onSendMessageSucceeded, onSendMessageFailed) {
    /**
     * The item carries this sender, the params' fallback flag, a null third argument and
     * dispatchResult as the result callback.
     */
    internal fun createSendRequest(params: MultipleFilesMessageCreateParams) =
            FileMessageSendQueue.QueueItem(
                this,
                params.useFallbackApi,
                null,
                ::dispatchResult
            )
}
