/*
 * Wraps a pending file message, its upload info and the success and failure callbacks in a
 * SendResultDispatcher, so that FileMessageSendQueue can carry it as a queue item. createQueueItem
 * hands this request to the item as its dispatcher, builds the command from the create params and
 * routes the send result back to dispatchResult.
 */
package app.message

import app.command2.buildFileMessageData
import app.handler.MessageHandler
import app.json.Either
import app.message2.BaseMessage
import app.message2.FileMessage
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.FileMessageCreateParams

internal class FileMessageRequest(
    channel: a_2,
    pendingMessage: FileMessage,
    val uploadableFileInfo: UploadableFileInfo,
    handler: MessageHandler?,
    onSendMessageSucceeded: (a_2, BaseMessage, Boolean, Any?) -> Unit,
    onSendMessageFailed: (a_2, BaseMessage, SendbirdException, Any?) -> Unit,
) : SendResultDispatcher<FileMessage>(
        channel = channel,
        pendingMessage = pendingMessage,
        handler = Either.Left(handler),
        onSendMessageSucceeded = onSendMessageSucceeded,
        onSendMessageFailed = onSendMessageFailed
    ) {
    /**
     * The item's command is whatever buildFileMessageData returns for these params; while it is
     * null, FileMessageSendQueue.sendNext leaves the item at the head of its channel's queue
     * instead of sending it.
     */
    fun createQueueItem(params: FileMessageCreateParams): FileMessageSendQueue.QueueItem<FileMessage> {
        return FileMessageSendQueue.QueueItem(
            this,
            params.useFallbackApi,
            buildFileMessageData(this, params),
            ::dispatchResult
        )
    }
}
