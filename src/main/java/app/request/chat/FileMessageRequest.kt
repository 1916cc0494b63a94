/*
 * Builds the request that posts a file message to an open or group channel. The JSON body names
 * the uploaded file by URL, with its name, size, type, thumbnails and any extra upload entries. It
 * also carries message options: parent, mentions, push, metadata, critical alerts,
 * reply-to-channel and pin. The constructor fixes every value: body builds a fresh JsonObject on
 * each read, while path is computed once from the channel kind and the encoded channel URL.
 */
package app.request.chat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.message.MentionType
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.message.PushNotificationDeliveryOption
import com.sendbird.android.user.User
import app.command.PlainBodyRequest
import app.json.UrlCodec
import app.json.putCollectionIfNotEmpty
import app.json.putIf
import app.json.putStringIfNotEmpty
import app.json.putValue
import app.json.toRequestBody
import app.message2.AppleCriticalAlertOptions
import okhttp3.RequestBody

class FileMessageRequest internal constructor(
    private val isOpenChannel: Boolean,
    val requestId: String,
    val parentMessageId: Long,
    private val channelUrl: String,
    private val fileUrl: String,
    private val fileName: String?,
    val fileSize: Int,
    private val fileType: String?,
    private val customType: String?,
    private val data: String?,
    private val thumbnails: JsonArray?,
    val requireAuth: Boolean,
    private val mentionType: MentionType?,
    private val mentionedUserIds: List<String>?,
    val pushNotificationDeliveryOption: PushNotificationDeliveryOption?,
    private val metaArrays: List<MessageMetaArray>?,
    private val appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    val replyToChannel: Boolean,
    val isPinnedMessage: Boolean,
    private val uploadableFileUrlInfoList: List<UploadableFileUrlInfo>,
    override val user: User?
) : PlainBodyRequest {
    /**
     * This is a getter, so every read builds a new JsonObject from the stored fields and converts
     * it; nothing is cached between reads.
     */
    override val body: RequestBody
        get() = JsonObject().apply {
            addProperty("message_type", MessageTypeFilter.FILE.value)
            putValue("user_id", user?.userId)
            putStringIfNotEmpty("req_id", requestId)
            // The condition passed is parentMessageId > 0, so an id of 0 or below fails it.
            putIf("parent_message_id", parentMessageId) { parentMessageId > 0L }
            addProperty("url", fileUrl)
            putValue("file_name", fileName)
            // Same pattern for size: a fileSize of 0 or a negative value fails the check.
            putIf("file_size", fileSize) { fileSize > 0 }
            putValue("file_type", fileType)
            putValue("custom_type", customType)
            putValue("data", data)
            putValue("thumbnails", thumbnails)
            // The key is only ever given the value true; a false requireAuth fails the condition.
            putIf("require_auth", true) { requireAuth }
            putValue("mention_type", mentionType?.value)
            // Mentioned ids are written only when the mention type is USERS; with any other type,
            // or null, a filled list is still not sent.
            if (mentionType == MentionType.USERS) {
                putCollectionIfNotEmpty("mentioned_user_ids", mentionedUserIds)
            }
            // Only the SUPPRESS option meets this identity check and yields push_option=suppress;
            // any other option, or null, fails it.
            putIf("push_option", "suppress") { pushNotificationDeliveryOption === PushNotificationDeliveryOption.SUPPRESS }
            putValue("sorted_metaarray", metaArrays?.map { it.e() })
            putValue("apple_critical_alert_options", appleCriticalAlertOptions)
            putIf("reply_to_channel", true) { replyToChannel }
            putIf("pin_message", true) { isPinnedMessage }
            // Each upload entry is converted with its own toJson, in list order; an empty list
            // fails the not-empty check.
            putCollectionIfNotEmpty("files", uploadableFileUrlInfoList.map { it.toJson() })
        }.toRequestBody()

    /**
     * Chosen once at construction: open channels use the open-channel messages endpoint and all
     * others the group-channel one, with the channel URL encoded before it is formatted into the
     * template.
     */
    override val path: String = if (isOpenChannel) {
        String.format(
            API.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            UrlCodec.encode(channelUrl)
        )
    } else {
        String.format(
            API.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(),
            UrlCodec.encode(channelUrl)
        )
    }
}
