/*
 * Builds the JSON body of a FILE command and an equivalent FileMessageRequest from the same data.
 * The body starts from the shared fields that MessageCommand.toJson produces. It then adds the
 * first uploaded file's details at the top level, plus a files array built from every entry.
 * buildMessageParams fills a FileMessageRequest from the first file and the inherited fields, and
 * setCallback stores the handler that getFallbackHandler later returns.
 */
package app.command2

import app.json.putCollectionIfNotEmpty
import app.json.putIf
import app.json.putValue
import app.message2.AppleCriticalAlertOptions
import app.request.chat.FileMessageRequest
import com.google.gson.JsonObject
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.network.commands.CommandType
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.user.User

/**
 * uploadableFileUrlInfoList must hold at least one entry, because both body and buildMessageParams
 * call first() on it, and that throws NoSuchElementException on an empty list.
 */
class FileMessageCommand(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    data: String?,
    customType: String?,
    mentionType: MentionType?,
    mentionedUserIds: List<String>?,
    pushNotificationDeliveryOption: PushNotificationDeliveryOption?,
    metaArrays: List<MessageMetaArray>?,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    replyToChannel: Boolean,
    isPinnedMessage: Boolean,
    private val manualFileSize: Int,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
) : MessageCommand(
    CommandType.FILE,
    requestId,
    parentMessageId,
    channelUrl,
    data,
    customType,
    mentionType,
    mentionedUserIds,
    pushNotificationDeliveryOption,
    metaArrays,
    appleCriticalAlertOptions,
    replyToChannel,
    isPinnedMessage
) {
    /**
     * Null until setCallback is called; getFallbackHandler returns whatever was last set,
     * including null.
     */
    private var callback: FallbackApiHandler? = null
    override fun getFallbackHandler(): FallbackApiHandler? = callback
    /**
     * Recomputed on every read: each access calls toJson again and builds a new JsonObject, so
     * later changes to the result do not carry over.
     */
    override val body: JsonObject get() {
        val body = toJson()
        // The top-level url, name, type, size and thumbnails describe only the first file. Size is
        // sent as stored, so an unset -1 is not replaced by manualFileSize here.
        uploadableFileUrlInfoList.first().run {
            body.putValue("url", fileUrl)
            body.putValue("name", fileName)
            body.putValue("type", fileType)
            body.addProperty("size", fileSize)
            body.putValue("thumbnails", thumbnails)
            // require_auth is written only when it is true.
            body.putIf("require_auth", requireAuth) { requireAuth }
        }


        // Every entry, including the first, also goes into the files array through its own toJson.
        val files = uploadableFileUrlInfoList.map { it.toJson() }
        body.putCollectionIfNotEmpty("files", files)
        return body
    }

    fun buildMessageParams(isOpenChannel: Boolean, currentUser: User?): FileMessageRequest {
        val firstUrlInfo = uploadableFileUrlInfoList.first()
        // For example, a fileSize of -1 with manualFileSize 2048 gives 2048, while a fileSize of
        // 500 gives 500 and manualFileSize is ignored.
        val fileSize = when (firstUrlInfo.fileSize) {
            /**
             * -1 means that urlInfo size is not set, so we use manual file size
             */
            -1 -> manualFileSize
            else -> firstUrlInfo.fileSize
        }
        // The scalar file fields come from the first entry, and the full list is passed along as
        // well.
        return FileMessageRequest(
            /* is_open = */ isOpenChannel,
            /* request_id = */ requestId,
            /* parent_message_id = */ parentMessageId,
            /* channel_url = */ channelUrl,
            /* url = */ firstUrlInfo.fileUrl,
            /* name = */ firstUrlInfo.fileName,
            /* size = */ fileSize,
            /* type = */ firstUrlInfo.fileType,
            /* custom_type = */ customType,
            /* data = */ data,
            /* thumbnails = */ firstUrlInfo.thumbnails,
            /* require_auth = */ firstUrlInfo.requireAuth,
            /* mention_type = */ mentionType,
            /* mentioned_user_ids = */ mentionedUserIds,
            /* push_notification_delivery_option = */ pushNotificationDeliveryOption,
            /* metaArrays = */ metaArrays,
            /* appleCriticalAlertOptions = */ appleCriticalAlertOptions,
            /* replyToChannel = */ replyToChannel,
            /* pinMessage = */ isPinnedMessage,
            /* uploadableFileUrlInfos = */ uploadableFileUrlInfoList,
            /* sender = */ currentUser
        )
    }

    fun setCallback(callback: FallbackApiHandler?) {
        this.callback = callback
    }
}
