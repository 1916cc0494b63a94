/*
 * Turns message-creation params and a pending message into outgoing command objects, and provides
 * blocking API sends through the request queue. The file and multiple-file builders copy delivery
 * options from the create params. They take the request id, parent id and size from the pending
 * message. The user-message builder can attach a FallbackApiHandler that sends the same message
 * through the request queue. Both API helpers block on the queued request, turn success into a
 * received command and rethrow failure.
 */
package app.command2

import app.json.ApiResponse
import app.message.FileMessageRequest
import app.message.MultipleFilesMessageSender
import app.message2.UserMessage
import app.request.chat.FileMessageRequest as FileMessageApiRequest
import app.request.chat.UserMessageRequest
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

/**
 * Returns null when neither the uploaded file info nor the create params supply a URL, so callers
 * must handle the null case.
 */
internal fun buildFileMessageData(
    fileMessageSendData: FileMessageRequest,
    fileMessageCreateParams: FileMessageCreateParams,
): FileMessageCommand? {
    val uploadableFileUrlInfo = fileMessageSendData.uploadableFileInfo.uploadableFileUrlInfo
    // An uploaded URL takes precedence: if both the uploaded info and the params hold a URL, the
    // uploaded one is used.
    val fileUrl = uploadableFileUrlInfo?.fileUrl ?: fileMessageCreateParams.fileUrl

    if (fileUrl != null) {
        val channel = fileMessageSendData.channel
        val pendingMessage = fileMessageSendData.pendingMessage
        // The request id, parent id and manual file size come from the pending message. The
        // single-entry file list reuses the uploaded info, or, when that is absent, builds one
        // from the resolved URL, a null second argument and the pending message's name, size, type
        // and thumbnails.
        return FileMessageCommand(
            requestId = pendingMessage.requestId,
            parentMessageId = pendingMessage.parentMessageId,
            channelUrl = channel.W(),
            data = fileMessageCreateParams.data,
            customType = fileMessageCreateParams.customType,
            mentionType = fileMessageCreateParams.mentionType,
            mentionedUserIds = fileMessageCreateParams.mentionedUserIds,
            pushNotificationDeliveryOption = fileMessageCreateParams.pushNotificationDeliveryOption,
            metaArrays = fileMessageCreateParams.metaArrays,
            appleCriticalAlertOptions = fileMessageCreateParams.appleCriticalAlertOptions,
            replyToChannel = fileMessageCreateParams.replyToChannel,
            isPinnedMessage = fileMessageCreateParams.isPinnedMessage,
            manualFileSize = pendingMessage.size,
            uploadableFileUrlInfoList = listOf(
                fileMessageSendData.uploadableFileInfo.uploadableFileUrlInfo
                    ?: UploadableFileUrlInfo(
                        fileUrl,
                        null,
                        pendingMessage.name,
                        pendingMessage.size,
                        pendingMessage.type,
                        pendingMessage.thumbnails
                    )
            )
        )
    }
    return null
}

/**
 * Unlike the single-file builder this never returns null, and files without URL info are left out
 * of the command.
 */
internal fun buildMultipleFilesMessageData(
    multipleFilesMessageSendData: MultipleFilesMessageSender,
    multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams,
): FileMessageCommand {
    val channel = multipleFilesMessageSendData.channel
    val pendingMessage = multipleFilesMessageSendData.pendingMessage
    // mapNotNull keeps only entries that already carry URL info, so this list can be shorter than
    // the params list.
    val uploadableFileInfoList = multipleFilesMessageCreateParams.uploadableFileInfoList.mapNotNull {
        it.uploadableFileUrlInfo
    }
    // manualFileSize is the first remaining file's size. first() throws NoSuchElementException
    // when no entry has URL info.
    return FileMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = pendingMessage.parentMessageId,
        channelUrl = channel.W(),
        data = multipleFilesMessageCreateParams.data,
        customType = multipleFilesMessageCreateParams.customType,
        mentionType = multipleFilesMessageCreateParams.mentionType,
        mentionedUserIds = multipleFilesMessageCreateParams.mentionedUserIds,
        pushNotificationDeliveryOption = multipleFilesMessageCreateParams.pushNotificationDeliveryOption,
        metaArrays = multipleFilesMessageCreateParams.metaArrays,
        appleCriticalAlertOptions = multipleFilesMessageCreateParams.appleCriticalAlertOptions,
        replyToChannel = multipleFilesMessageCreateParams.replyToChannel,
        isPinnedMessage = multipleFilesMessageCreateParams.isPinnedMessage,
        manualFileSize = uploadableFileInfoList.first().fileSize,
        uploadableFileUrlInfoList = uploadableFileInfoList
    )
}

/**
 * The parent id is read from the params rather than the pending message, and silent is always
 * false for commands built here.
 */
internal fun buildUserMessageData(
    context: ConnectionManager,
    channel: a_2,
    pendingMessage: UserMessage,
    userMessageCreateParams: UserMessageCreateParams,
): UserMessageCommand {
    // The handler exists only when useFallbackApi is set. It captures these arguments and, when
    // executed, sends the same message as an API request.
    val fallbackHandler = if (userMessageCreateParams.useFallbackApi) {
        FallbackApiHandler {
            sendUserMessage(context, channel, pendingMessage, userMessageCreateParams)
        }
    } else null

    return UserMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = userMessageCreateParams.parentMessageId,
        channelUrl = channel.W(),
        message = userMessageCreateParams.message,
        data = userMessageCreateParams.data,
        customType = userMessageCreateParams.customType,
        mentionType = userMessageCreateParams.mentionType,
        mentionedMessageTemplate = userMessageCreateParams.mentionedMessageTemplate,
        mentionedUserIds = userMessageCreateParams.mentionedUserIds,
        pushNotificationDeliveryOption = userMessageCreateParams.pushNotificationDeliveryOption,
        metaArray = userMessageCreateParams.metaArrays,
        targetLanguages = userMessageCreateParams.translationTargetLanguages,
        appleCriticalAlertOptions = userMessageCreateParams.appleCriticalAlertOptions,
        pollId = userMessageCreateParams.pollId,
        replyToChannel = userMessageCreateParams.replyToChannel,
        isPinnedMessage = userMessageCreateParams.isPinnedMessage,
        fallbackApiHandler = fallbackHandler,
        silent = false
    )
}

/**
 * Sends a file-message API request keyed by its own request id and waits for the queued result.
 */
@Throws(SendbirdException::class)
internal fun sendRequest(context: ConnectionManager, request: FileMessageApiRequest): ReceivedFileCommand {
    val response = try {
        // get() blocks the calling thread. Any exception from queuing or waiting is wrapped in a
        // SendbirdException.
        context.requestQueue.send(request, request.requestId).get()
    } catch (e: Exception) {
        throw SendbirdException(e)
    }
    // On success the response value is turned into a string for ReceivedFileCommand with the true
    // flag. A Failure rethrows its own exception without wrapping.
    return when (response) {
        is ApiResponse.Success -> ReceivedFileCommand(response.value.toString(), true)
        is ApiResponse.Failure -> throw response.exception
    }
}


/**
 * The fallback path behind buildUserMessageData builds a UserMessageRequest from the channel,
 * request id, params and current user. It queues the request under the pending message's request
 * id.
 */
@Throws(SendbirdException::class)
private fun sendUserMessage(
    context: ConnectionManager,
    channel: a_2,
    pendingMessage: UserMessage,
    userMessageCreateParams: UserMessageCreateParams
): ReceivedMessageCommand {
    val response = try {
        context.requestQueue.send(
            UserMessageRequest(
                channel.h0(),
                channel.W(),
                pendingMessage.requestId,
                userMessageCreateParams,
                context.currentUser
            ),
            pendingMessage.requestId
        ).get()
    } catch (e: Exception) {
        throw SendbirdException(e)
    }
    // Maps the result the same way sendRequest does, but produces a ReceivedMessageCommand.
    return when (response) {
        is ApiResponse.Success -> ReceivedMessageCommand(response.value.toString(), true)
        is ApiResponse.Failure -> throw response.exception
    }
}
