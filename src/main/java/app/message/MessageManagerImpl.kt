package app.message

import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.groupchannel.MessageChangeLogsParams
import app.groupchannel.MessageListParams
import app.json.ApiResponse
import app.json.Either
import app.json.ExecutorProvider
import app.json.getBooleanOrDefault
import app.json.getJsonObjectListOrDefault
import app.json.submitSafely
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageSubtype
import app.message2.UserMessage
import app.request.chat.MessageChangeLogsRequest
import app.request.chat.MessageListRequest
import app.request.chat.MessageModerationRequest
import app.sendbird.connection.ConnectionManager
import changelog.MessageChangeLogsResult
import com.google.gson.JsonObject
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.a_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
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

/**
 * The message manager of one connection: loads a channel's messages and their change log through the
 * request queue's REST requests, sends and resends user messages over the websocket the way a
 * channel does (a send that fails for want of a connection goes to the auto-resender) and applies
 * moderations. The tree has no upload request and no message-update or meta-array command, so the
 * file, update and meta members answer with an error saying so.
 */
internal class MessageManagerImpl(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager,
    private val autoResender: AutoResender,
) : MessageSender {
    private val worker = ExecutorProvider.createExecutor("mm-w")

    override fun clearStorage() = autoResender.clearAll()

    override fun release() {
        cancelPendingRequests()
    }

    override fun cancelPendingRequests() = autoResender.onDisconnected()

    override fun resumeSending() = autoResender.resendHeadAndRepeat()

    override fun sendUserMessage(
        channel: a_2,
        params: UserMessageCreateParams,
        handler: UserMessageHandler?
    ): UserMessage = groupChannel(channel).sendUserMessage(params) { message, e ->
        handler?.onResult(message as? UserMessage, e)
    }

    override fun resendUserMessage(channel: a_2, userMessage: UserMessage, handler: UserMessageHandler?): UserMessage {
        worker.submitSafely {
            val (message, e) = channel.o0(userMessage)
            handler?.onResult(message as? UserMessage, e)
        }
        return userMessage
    }

    override fun retryUserMessage(channel: a_2, userMessage: UserMessage, handler: UserMessageHandler?) {
        resendUserMessage(channel, userMessage, handler)
    }

    @Throws(SendbirdException::class)
    override fun getMessagesBlocking(
        channel: a_2,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        checkContinuousMessages: Boolean,
        checkHasNext: Boolean
    ): MessageListResult {
        val response = context.requestQueue.send(
            listRequest(channel, idOrTimestamp, params, checkContinuousMessages, checkHasNext)
        ).get()
        return when (response) {
            is ApiResponse.Success -> MessageListResult(
                messagesOf(channel, response.value),
                if (checkHasNext) response.value.getBooleanOrDefault("has_next", false) else null,
                if (checkContinuousMessages) response.value.getBooleanOrDefault("is_continuous_messages", false) else null
            )
            is ApiResponse.Failure -> throw response.exception
        }
    }

    override fun getMessageByIdOrTimestamp(
        channel: a_2,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        handler: MessageByIdHandler
    ) {
        context.requestQueue.send(listRequest(channel, idOrTimestamp, params, false, false)) { response ->
            when (response) {
                is ApiResponse.Success -> handler.onResult(messagesOf(channel, response.value), null)
                is ApiResponse.Failure -> handler.onResult(null, response.exception)
            }
        }
    }

    override fun loadMessagesFromToken(
        channel: a_2,
        tokenOrTimestamp: Either<String, Long>,
        params: MessageChangeLogsParams,
        handler: MessageLoadHandler?
    ) {
        val request = MessageChangeLogsRequest(
            isOpenChannel = channel.D() == ChannelType.OPEN,
            channelUrl = channel.W(),
            tokenOrTimestamp = tokenOrTimestamp,
            messagePayloadFilter = params.messagePayloadFilter,
            replyType = params.replyType,
        )
        context.requestQueue.send(request) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val result = MessageChangeLogsResult.fromResponse(context, channelManager, channel, response.value)
                    handler?.onResult(result.updatedMessages, result.deletedMessageIds, result.hasMore, result.token, null)
                }
                is ApiResponse.Failure -> handler?.onResult(null, null, false, null, response.exception)
            }
        }
    }

    override fun applyModerationMessage(
        channel: a_2,
        messageId: Long,
        moderationMessageToken: String,
        handler: ModerationHandler?
    ) {
        val request = MessageModerationRequest(channel.D() == ChannelType.OPEN, channel.W(), messageId, moderationMessageToken)
        context.requestQueue.send(request) { response ->
            handler?.onResult((response as? ApiResponse.Failure)?.exception)
        }
    }

    override fun updateUserMessage(
        channel: a_2,
        messageId: Long,
        params: UserMessageUpdateParams,
        handler: UserMessageHandler?
    ) {
        handler?.onResult(null, unsupported("updating a message"))
    }

    override fun updateMessageMetaArray(channel: a_2, message: BaseMessage, key: String, handler: ReactionHandler?) {
        handler?.onResult(null, unsupported("meta arrays"))
    }

    override fun updateMessageMetaValue(channel: a_2, message: BaseMessage, key: String, handler: ReactionHandler?) {
        handler?.onResult(null, unsupported("meta arrays"))
    }

    override fun sendFileMessage(channel: a_2, params: FileMessageCreateParams, handler: MessageHandler?): FileMessage =
        throw unsupported("file uploads")

    override fun retryFileUpload(channel: a_2, fileMessage: FileMessage, handler: MessageHandler?) {
        handler?.handle(null, unsupported("file uploads"))
    }

    override fun resendFileMessage(channel: a_2, fileMessage: FileMessage, file: File, handler: MessageHandler?): FileMessage =
        throw unsupported("file uploads")

    override fun sendMultipleFilesMessage(
        channel: GroupChannel,
        params: MultipleFilesMessageCreateParams,
        resendingMessage: MessageSubtype?,
        fileUploadHandler: FileUploadHandler?,
        multipleFilesMessageHandler: MultipleFilesMessageHandler?,
    ): MessageSubtype = throw unsupported("file uploads")

    override fun uploadMultipleFilesMessage(
        channel: GroupChannel,
        multipleFilesMessage: MessageSubtype,
        handler: MultipleFilesMessageHandler,
    ) {
        handler.onResult(null, unsupported("file uploads"))
    }

    override fun resendMultipleFilesMessage(
        channel: GroupChannel,
        multipleFilesMessage: MessageSubtype,
        fileUploadHandler: FileUploadHandler?,
        multipleFilesMessageHandler: MultipleFilesMessageHandler?,
    ): MessageSubtype = throw unsupported("file uploads")

    private fun groupChannel(channel: a_2): GroupChannel =
        channel as? GroupChannel ?: throw SendbirdInvalidArgumentsException("Only a group channel sends here: ${channel.W()}")

    private fun listRequest(
        channel: a_2,
        idOrTimestamp: Either<Long, Long>,
        params: MessageListParams,
        checkContinuousMessages: Boolean,
        checkHasNext: Boolean
    ) = MessageListRequest(
        channel.D() == ChannelType.OPEN,
        channel.W(),
        0L,
        idOrTimestamp,
        params,
        checkingContinuousMessages = checkContinuousMessages,
        checkingHasNext = checkHasNext,
    )

    /** The messages of a message-list answer, each of [channel]. */
    private fun messagesOf(channel: a_2, response: JsonObject): List<BaseMessage> =
        response.getJsonObjectListOrDefault("messages", emptyList()).map { obj ->
            if (!obj.has("channel_url")) obj.addProperty("channel_url", channel.W())
            BaseMessage.fromJson(context, channelManager, obj)
        }

    private fun unsupported(what: String): SendbirdException {
        Logger.debug("MessageManagerImpl: no request for $what in this chat layer")
        return SendbirdException("No request for $what in this chat layer.")
    }
}
