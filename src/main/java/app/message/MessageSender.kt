/*
 * Declares the operations for creating, resending, updating and loading channel messages, split
 * between calls that report through handlers and one call that blocks. The create and resend
 * methods return a message object directly while also taking handlers. Most handlers are nullable;
 * uploadMultipleFilesMessage and getMessageByIdOrTimestamp require one. getMessagesBlocking
 * returns its result directly and declares checked exceptions instead of using a handler.
 */
package app.message

import app.groupchannel.MessageListParams
import app.groupchannel.MessageChangeLogsParams
import app.json.Either
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageSubtype
import app.message2.UserMessage
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import handler.FileUploadHandler
import handler.MessageByIdHandler
import app.handler.MessageHandler
import handler.MessageLoadHandler
import handler.ModerationHandler
import handler.MultipleFilesMessageHandler
import handler.ReactionHandler
import handler.UserMessageHandler
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * Internal to the module, so callers outside it cannot implement or call it.
 */
internal interface MessageSender {
    fun clearStorage()

    fun release()

    fun retryFileUpload(channel: a_2, fileMessage: FileMessage, handler: MessageHandler?)

    fun sendFileMessage(
        channel: a_2,
        params: FileMessageCreateParams,
        handler: MessageHandler?
    ): FileMessage

    fun retryUserMessage(channel: a_2, userMessage: UserMessage, handler: UserMessageHandler?)

    fun sendUserMessage(
        channel: a_2,
        params: UserMessageCreateParams,
        handler: UserMessageHandler?
    ): UserMessage

    fun updateUserMessage(
        channel: a_2,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: UserMessageHandler?
    )

    fun updateMessageMetaArray(
        channel: a_2,
        message: BaseMessage,
        key: String,
        handler: ReactionHandler?
    )

    fun updateMessageMetaValue(
        channel: a_2,
        message: BaseMessage,
        key: String,
        handler: ReactionHandler?
    )

    fun loadMessagesFromToken(
        channel: a_2,
        tokenOrTimestamp: Either<String, Long>,
        params: MessageChangeLogsParams,
        handler: MessageLoadHandler?
    )

    fun resendUserMessage(channel: a_2, userMessage: UserMessage, handler: UserMessageHandler?): UserMessage

    fun resendFileMessage(
        channel: a_2,
        fileMessage: FileMessage,
        file: File,
        handler: MessageHandler?
    ): FileMessage

    fun sendMultipleFilesMessage(
        channel: GroupChannel,
        params: MultipleFilesMessageCreateParams,
        resendingMessage: MessageSubtype? = null,
        fileUploadHandler: FileUploadHandler?,
        multipleFilesMessageHandler: MultipleFilesMessageHandler?,
    ): MessageSubtype

    fun uploadMultipleFilesMessage(
        channel: GroupChannel,
        multipleFilesMessage: MessageSubtype,
        handler: MultipleFilesMessageHandler,
    )

    fun resendMultipleFilesMessage(
        channel: GroupChannel,
        multipleFilesMessage: MessageSubtype,
        fileUploadHandler: FileUploadHandler?,
        multipleFilesMessageHandler: MultipleFilesMessageHandler?,
    ): MessageSubtype

    fun cancelPendingRequests()

    fun getMessageByIdOrTimestamp(
        channel: a_2,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        handler: MessageByIdHandler
    )

    fun applyModerationMessage(
        channel: a_2,
        messageId: Long,
        moderationMessageToken: String,
        handler: ModerationHandler?
    )

    @Throws(SendbirdException::class, InterruptedException::class, ExecutionException::class)
    fun getMessagesBlocking(
        channel: a_2,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        checkContinuousMessages: Boolean = false,
        checkHasNext: Boolean = false
    ): MessageListResult

    fun resumeSending()
}
